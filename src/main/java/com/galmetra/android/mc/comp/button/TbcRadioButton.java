/*
 * Extends a radio button so that its image and text color follow the four combinations of checked
 * and enabled. At construction the text colors are read first, then the image location, then four
 * state images from styled attributes. Each later setChecked or setEnabled call runs updateState,
 * which picks the image and color for the current combination. The image goes on one side as a
 * compound drawable or becomes the background, and it is reapplied only when the state changes.
 * Touching an enabled button checks it but never unchecks it.
 */
package com.galmetra.android.mc.comp.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.galmetra.android.defaults.R;

public class TbcRadioButton extends RadioButton {

	/**
	 * Kept together with attrs so that each init method can obtain its own TypedArray after the
	 * constructor has run.
	 */
	private Context context;
    private AttributeSet attrs;
    
    /**
     * The unchecked-enabled image also serves as the fallback for any other state image whose
     * attribute is absent.
     */
    private Drawable unCheckedEnabledImg;
    private Drawable unCheckedDisnabledImg;
    private Drawable checkedEnabledImg;
    private Drawable checkedDisnabledImg;
    private LocationImg locationImg = LocationImg.LEFT;
    private int checkedColor;
    private int disableColor;
    private int normalColor = 0;
    
    /**
     * currentState starts unset, so the first updateState applies the image of the button's state.
     */
    private enum State{ UNCHECKED_ENABLE, UNCHECKED_DISABLE, CHECKED_ENABLE, CHECKED_DISABLE }
    private enum LocationImg{ LEFT, TOP, RIGHT,BOTTOM, Gravity,BACKGROUND }
    
    /**
     * Updated only when an image is actually applied, so a state whose image is null leaves both
     * the previous state and the previous image in place.
     */
    private State currentState;
    
    public TbcRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        this.context = context;
        // Colors are loaded before the images because initRadioButton ends with updateState, which
        // sets the text color.
        this.initColorStates();
        
        this.initRadioButton();
        
    }
    public void initRadioButton(){
        initLocationImg();
        // This image must load first. checkedEnabledImg is still null here, so attribute 7 is
        // read. The result is the fallback that getDrawable uses for attributes 2, 1 and 6. If
        // attribute 7 is also absent, every state image without its own attribute stays null.
        this.unCheckedEnabledImg = getDrawable(this.checkedEnabledImg, 7);
        this.checkedEnabledImg = getDrawable(this.checkedEnabledImg, 2);
        this.checkedDisnabledImg = getDrawable(this.checkedDisnabledImg, 1);
        this.unCheckedDisnabledImg = getDrawable(this.unCheckedDisnabledImg, 6);
        this.updateState();
    }
    private void initLocationImg(){
        TypedArray a =this.context.obtainStyledAttributes(attrs, R.styleable.TbcRadioButton);
        // A missing attribute yields 0 and so LEFT. Values above 4 leave the field at its LEFT
        // default.
        int location = a.getInteger(4, 0);
        if(location==0){
            this.locationImg = LocationImg.LEFT;
        }else if(location==1){
            this.locationImg = LocationImg.TOP;
        }else if(location==2){
            this.locationImg = LocationImg.RIGHT;
        }else if(location==3){
            this.locationImg = LocationImg.BOTTOM;
        }else if(location==4){
            this.locationImg = LocationImg.BACKGROUND;
        }
        a.recycle();
    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	    	// The parent sees every event first, but its result is ignored.
	    	super.onTouchEvent(event);
	    	
			if(!this.isEnabled())return false;
	    	// Any touch event on an enabled, unchecked button checks it, including the down event.
	    	// A checked button is never unchecked here, and false is returned for every event.
	    	if(!this.isChecked()) setChecked(true);
	    	return false;
	    }

	    
	    /**
	     * Exactly one branch matches each combination. Both disabled states share disableColor but
	     * keep separate images.
	     */
	    private void updateState() {
	        if(!this.isChecked() && this.isEnabled()){
	            this.updateRadioButtonImg(State.UNCHECKED_ENABLE, this.unCheckedEnabledImg);
	            this.setTextColor(normalColor);
	        }else if(this.isChecked() && this.isEnabled()){
	            this.updateRadioButtonImg(State.CHECKED_ENABLE, this.checkedEnabledImg);
	            this.setTextColor(checkedColor);
	        }else if(!this.isChecked() && !this.isEnabled()){
	            this.updateRadioButtonImg(State.UNCHECKED_DISABLE, this.unCheckedDisnabledImg);
	            this.setTextColor(disableColor);
	        }else if(this.isChecked() && !this.isEnabled()){
	            this.updateRadioButtonImg(State.CHECKED_DISABLE, this.checkedDisnabledImg);
	            this.setTextColor(disableColor);
	        }
	    }
	    
	    private void updateRadioButtonImg(State state,Drawable img){
	        // A null image is skipped without updating currentState, so a later call for the same
	        // state can still apply an image.
	        if(currentState != state && img != null){
	            // setCompoundDrawablesWithIntrinsicBounds replaces all four sides, so applying an
	            // image also clears any drawable on the other sides.
	            if(this.locationImg == LocationImg.LEFT){
	                this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	            }else if(this.locationImg == LocationImg.TOP){
	                this.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
	            }else if(this.locationImg == LocationImg.RIGHT){
	                this.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
	            }else if(this.locationImg == LocationImg.BOTTOM){
	                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, img);
	            }else if(this.locationImg == LocationImg.BACKGROUND){
	                this.setBackgroundDrawable(img);
	            }
	            currentState = state;
	        }
	    }

	    /**
	     * Returns drawable unchanged when it is non-null. Otherwise it reads the attribute at
	     * index from a fresh TypedArray, and if that is absent too it falls back to
	     * unCheckedEnabledImg as loaded so far. For example, with attribute 7 set and attribute 1
	     * absent, the checked-disabled image becomes the unchecked-enabled one.
	     */
	    private Drawable getDrawable(Drawable drawable,int index){
	        if(drawable == null){
	            TypedArray a =this.context.obtainStyledAttributes(attrs,R.styleable.TbcRadioButton);
	            drawable = a.getDrawable(index);
	            if(drawable == null){
	                drawable = this.unCheckedEnabledImg;
	            }
	            a.recycle();
	        }
	        return drawable;
	    }
	    private void initColorStates(){
	        TypedArray a =this.context.obtainStyledAttributes(attrs,R.styleable.TbcRadioButton);
	        
	        // Attribute 5 is the base color, and the checked and disabled colors fall back to it.
	        // For example, if only attribute 5 is set, all four states share one text color.
	        this.normalColor =  a.getColor(5, 0);
	        int cColor =a.getColor(0, 0);
	        // 0 means "not set"; opaque colors are negative ints
	        if(cColor!=0){
	        	this.checkedColor = cColor;
	        }else{
	        	this.checkedColor =this.normalColor;
	        }
	        int disColor =a.getColor(3, 0);
	        if(disColor!=0){
	        	this.disableColor = disColor;
	        }else{
	        	this.disableColor =this.normalColor;
	        }
	        a.recycle();
	    }

	    @Override
	    public void setEnabled(boolean enabled) {
	        // The parent stores the new enabled value first, so updateState reads it.
	        super.setEnabled(enabled);
	        this.updateState();
	    }

	    @Override
	    public void setChecked(boolean checked) {
	        // The parent stores the new checked value first, so updateState reads it.
	        super.setChecked(checked);
	        this.updateState();
	    }
	    
	    

	    public Drawable getUnCheckedEnabledImg() {
	        return unCheckedEnabledImg;
	    }

	    /**
	     * The image setters only store the drawable. It is shown at the next change into its
	     * state, because the current state is not reapplied.
	     */
	    public void setUnCheckedEnabledImg(Drawable unCheckedEnabledImg) {
	        this.unCheckedEnabledImg = unCheckedEnabledImg;
	    }

	    public Drawable getUnCheckedDisnabledImg() {
	        return unCheckedDisnabledImg;
	    }

	    public void setUnCheckedDisnabledImg(Drawable unCheckedDisnabledImg) {
	        this.unCheckedDisnabledImg = unCheckedDisnabledImg;
	    }

	    public Drawable getCheckedEnabledImg() {
	        return checkedEnabledImg;
	    }

	    public void setCheckedEnabledImg(Drawable checkedEnabledImg) {
	        this.checkedEnabledImg = checkedEnabledImg;
	    }

	    public Drawable getCheckedDisnabledImg() {
	        return checkedDisnabledImg;
	    }

	    public void setCheckedDisnabledImg(Drawable checkedDisnabledImg) {
	        this.checkedDisnabledImg = checkedDisnabledImg;
	    }
	    
	    public LocationImg getLocationImg() {
	        return locationImg;
	    }
	    /**
	     * Changing the location does not move the current image. Since currentState is unchanged,
	     * the new place is used only after the next state change.
	     */
	    public void setLocationImg(LocationImg locationImg) {
	        this.locationImg = locationImg;
	    }
	
    
}
