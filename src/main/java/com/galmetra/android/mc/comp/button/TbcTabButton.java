/*
 * Extends a radio button as a tab whose text color and background follow whether it is checked and
 * enabled. Only the two-argument constructor reads styled attributes. One TypedArray feeds the
 * colors and both backgrounds, is recycled, and then updateState applies the current look; later
 * setChecked and setEnabled calls rerun it. Touching an enabled tab checks it but never unchecks
 * it.
 */
package com.galmetra.android.mc.comp.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.galmetra.android.defaults.R;

public class TbcTabButton extends RadioButton{

	private static final String DISABLE_TEXT_COLOR = "tabButton_disable_text_color";
	private static final String CHECKED_TEXT_COLOR = "tabButton_check_text_color";
	private static final String TEXT_COLOR = "tabButton_text_color";
	private static final String CHECKED_BG = "tabButton_checked_bg";
	private static final String UNCHECKED_BG = "tabButton_unchecked_bg";

    private AttributeSet attrs;
    
    private Drawable checkedBg;
    private Drawable uncheckedBg;
    private int checkedColor;
    private int disableColor;
    private int normalColor = 0;
    
    
    /**
     * This constructor and the three-argument one read no attributes, so the colors stay 0 and the
     * backgrounds stay null.
     */
    public TbcTabButton(Context context) {
        super(context);
    }

    public TbcTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        TypedArray a =context.obtainStyledAttributes(attrs,R.styleable.TbcTabButton);
        this.initColorStates(a);
        this.initRadioButton(a);
        // The array is recycled only after both readers are done, since they share it.
        a.recycle();
        this.updateState();
        
    }
    public TbcTabButton(Context context, AttributeSet attrs, int defstyle) {
        super(context,attrs,defstyle);
       
    }

    public void initRadioButton(TypedArray a){
        this.checkedBg = a.getDrawable(3);
        
        // An absent attribute gives null, which updateState then sets as the background, removing
        // any background.
        this.uncheckedBg = a.getDrawable(9);
    }
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	    	super.onTouchEvent(event);
	    	
			if(!this.isEnabled())return false;
	    	// Any touch event checks an enabled, unchecked tab, and false is returned for every
	    	// event.
	    	if(!this.isChecked()) setChecked(true);
	    	return false;
	    }
	    
	    
	    
	    /**
	     * The disabled states change only the text color, leaving whichever background was last
	     * set.
	     */
	    private void updateState() {
	        if(!this.isChecked() && this.isEnabled()){
	            this.setTextColor(normalColor);
	        	this.setBackgroundDrawable(uncheckedBg);
	        }else if(this.isChecked() && this.isEnabled()){
	            this.setTextColor(checkedColor);
	        	this.setBackgroundDrawable(checkedBg);
	        }else if(!this.isChecked() && !this.isEnabled()){
	            this.setTextColor(disableColor);
	        }else if(this.isChecked() && !this.isEnabled()){
	            this.setTextColor(disableColor);
	        }
	    }
	    
	    private void initColorStates(TypedArray a){
	    	
	        this.normalColor =  a.getColor(6, 0);
	        this.disableColor =a.getColor(4, 0);
	        // Missing attributes give 0, with no fallback to the base color as TbcRadioButton has.
	        this.checkedColor = a.getColor(0, 0);
	    }

	    @Override
	    public void setEnabled(boolean enabled) {
	        super.setEnabled(enabled);
	        this.updateState();
	    }

	    @Override
	    public void setChecked(boolean checked) {
	        super.setChecked(checked);
	        this.updateState();
	    }
	    
}
