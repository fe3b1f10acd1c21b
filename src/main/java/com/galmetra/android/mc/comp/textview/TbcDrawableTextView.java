/*
 * Shows a text view whose text color and single compound icon switch between a normal look and a
 * pressed look while it is touched. At inflation the two-argument constructor reads the touch
 * color and the normal/pressed icon pairs, picks one side and keeps its pair. onTouchEvent then
 * swaps the color and the icon through updateDrawable on down. It restores both on up or cancel,
 * and fires performClick when the release lands inside the view.
 */
package com.galmetra.android.mc.comp.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 个别view 的按下态和正常态的文字的颜色以及图标不一样
 * 支持左 上 右 下 四个位置（只支持一个方向的
 * 图标要在xml文件中初始化
 * <TbcDrawableTextView
 * style="@style/tbc_icoTxt_style"
 * android:drawableTop="@drawable/mc_icoTxt_back"
 * android:text="返回"
 * tbc:pressedDrawableTop="@drawable/mc_icoTxt_backpressed"
 * tbc:textTouchColor="@color/tbc_bgcolor_firstStyleImpt"/>
 * 详见attrs.xml
 */


public class TbcDrawableTextView extends TextView {
	/**
	 * Icons for the idle and the held look. Both come from the same side, and both stay null when
	 * no complete pair was declared.
	 */
	private Drawable normalDrawable;
	private Drawable pressedDrawable;
	private int textColor;
	/**
	 * Pressed color, or -1 (opaque white as an ARGB int) when the attribute is absent.
	 */
	private int textTouchColor;
	private DrawableLocation drawableLocation=DrawableLocation.LEFT;

	public TbcDrawableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextColor(context,attrs);
		initDrawable(context,attrs);
	}
	public TbcDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public TbcDrawableTextView(Context context) {
		super(context);
	}

	private void initTextColor(final Context context, final AttributeSet attrs) {
		final TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TbcDrawableTextView);
		textTouchColor=tArray.getColor(R.styleable.TbcDrawableTextView_textTouchColor, -1);
		// Read after super has applied the XML and style text color, so this is the color restored
		// on release.
		textColor =getCurrentTextColor();
		tArray.recycle();
	}
	private void initDrawable(final Context context, final AttributeSet attrs) {
		final TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TbcDrawableTextView);
		Drawable drawableTop=tArray.getDrawable(R.styleable.TbcDrawableTextView_drawableTop);
		Drawable drawableBottom=tArray.getDrawable(R.styleable.TbcDrawableTextView_drawableBottom);
		Drawable drawableLeft=tArray.getDrawable(R.styleable.TbcDrawableTextView_drawableLeft);
		Drawable drawableRight=tArray.getDrawable(R.styleable.TbcDrawableTextView_drawableRight);
		Drawable drawableTopPressed=tArray.getDrawable(R.styleable.TbcDrawableTextView_pressedDrawableTop);
		Drawable drawableBottomPressed=tArray.getDrawable( R.styleable.TbcDrawableTextView_pressedDrawableBottom);
		Drawable drawableLeftPressed=tArray.getDrawable( R.styleable.TbcDrawableTextView_pressedDrawableLeft);
		Drawable drawableRightPressed=tArray.getDrawable( R.styleable.TbcDrawableTextView_pressedDrawableRight);

		// The checks run in the order bottom, top, left, right, and each complete pair overwrites
		// the one before, so right beats left, left beats top and so on. A side with only one of
		// its two icons is ignored.
		if(drawableBottom!=null&&drawableBottomPressed!=null){
			drawableLocation=DrawableLocation.BOTTOM;
			normalDrawable=drawableBottom;
			pressedDrawable=drawableBottomPressed;
		}
		if(drawableTop!=null&&drawableTopPressed!=null){
			drawableLocation=DrawableLocation.TOP;
			normalDrawable=drawableTop;
			pressedDrawable=drawableTopPressed;
		}
		if(drawableLeft!=null&&drawableLeftPressed!=null){
			drawableLocation=DrawableLocation.LEFT;
			normalDrawable=drawableLeft;
			pressedDrawable=drawableLeftPressed;
		}
		if(drawableRight!=null&&drawableRightPressed!=null){
			drawableLocation=DrawableLocation.RIGHT;
			normalDrawable=drawableRight;
			pressedDrawable=drawableRightPressed;
		}
		tArray.recycle();
		// With no pair found, normalDrawable is null and this call leaves the compound drawables
		// unchanged.
		updateDrawable(normalDrawable);
	}

	/**
	 * Counts as inside only when 0 < x < width and 0 < y < height. For a 100×40 view, (50, 20) is
	 * a click, while (100, 20) and (0, 20) are not.
	 */
	public static boolean isClick(final MotionEvent ev,final View view){
		if(ev.getX()>0&&ev.getY()>0&&
				ev.getX()<view.getWidth()&&ev.getY()<view.getHeight()){
			return true;
		}else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		// Returning true for every action keeps the gesture on this view. ACTION_CANCEL restores
		// the normal color and icon without a click.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setTextColor(textTouchColor);
			updateDrawable(pressedDrawable);
			break;
		case MotionEvent.ACTION_UP:
			setTextColor(textColor);
			updateDrawable(normalDrawable);
			// The look is restored before this check, so it returns to normal even when the finger
			// slid off and no click fires.
			if(isClick(ev,this)){
				performClick();
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			setTextColor(textColor);
			updateDrawable(normalDrawable);
			break;
		default:
			break;
		}
		return true;
	}
	/**
	 * Places the icon at its intrinsic size on the chosen side and clears the other three sides. A
	 * null argument is ignored and keeps the current icon.
	 */
	public void updateDrawable(final Drawable drawable){
		if(drawable!=null){
			if(drawableLocation==DrawableLocation.LEFT){
				this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}else if(drawableLocation==DrawableLocation.TOP){
				this.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			}else if(drawableLocation==DrawableLocation.RIGHT){
				this.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);
			}else if(drawableLocation==DrawableLocation.BOTTOM){
				this.setCompoundDrawablesWithIntrinsicBounds(null, null, null,drawable);
			}
		}
	}
	private enum DrawableLocation{
		LEFT,TOP,RIGHT,BOTTOM
	}
}
