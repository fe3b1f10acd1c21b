/*
 * Turns the right-side compound drawable set in layout into a button that empties the text. A text
 * watcher hides the icon while the text is empty and shows it otherwise. A touch released to the
 * right of the icon's threshold clears the text. Without a right drawable no watcher is added and
 * touches never clear anything.
 */
package com.galmetra.android.mc.comp.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galmetra.android.mc.character.StringUtils;

/**
 * 
 * EditText右端加入x快速清空内容的组件
 */

public class EditTextWithClear extends EditText{
	
	/**
	 * The four compound drawables are captured once in init, indexed left, top, right and bottom.
	 * The right one is kept here so it can be restored after being hidden.
	 */
	private Drawable[] drawable;

	/**
	 * Width of the clear zone. It stays 0 when there is no right drawable, which disables
	 * clearing.
	 */
	private int drawableTouchRect = 0;
	/**
	 * X beyond which a release clears the text. It is computed on the first touch, because the
	 * width is 0 before layout, and is never recomputed. Example: a width of 400 and a 40-pixel
	 * icon give 400 - (40 + 10) = 350.
	 */
	private int touchLimit = 0;
	private int interval = 10;

	public EditTextWithClear(Context context,AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init(){
		drawable = this.getCompoundDrawables();

		 if(drawable[2] != null){
			 drawableTouchRect = drawable[2].getIntrinsicWidth()+interval;
			 this.addTextChangedListener(new BaseTextWatcher());
			 if(StringUtils.isEmpty(this.getText().toString())){
					this.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], null, drawable[3]);
				}else{
					this.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
				}
		 }
	}
	
	public void setClearDrawableState(Editable s){
		if(TextUtils.isEmpty(s)){
			this.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], null, drawable[3]);
		}else{
				this.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if(touchLimit == 0) touchLimit = this.getWidth() - drawableTouchRect;
		
			 if(event.getAction() == MotionEvent.ACTION_UP){
				if(drawableTouchRect == 0) return true;
				if(((int)event.getX() > touchLimit)&&!TextUtils.isEmpty(this.getText())){
					// setText fires the watcher, which then hides the icon.
					this.setText("");
				}
			 }

		// Every event is consumed, even when there is no clear icon.
		return true;
		
	}
	
	class BaseTextWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			setClearDrawableState(s);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
	}
	
}
