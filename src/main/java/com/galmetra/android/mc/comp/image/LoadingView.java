/*
 * Shows an image that spins about its center, one full turn per second without end, starting as
 * soon as the view is constructed. show makes it visible and restarts the spin. dismiss stops the
 * spin and hides the view with GONE, so it takes no layout space.
 */
package com.galmetra.android.mc.comp.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoadingView extends ImageView {

	
	/**
	 * One animation instance is reused by every show call.
	 */
	Animation loadingAnim ;

	public LoadingView(Context context) {
		super(context);
		this.initLoadingAnim();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initLoadingAnim();
	}
	private void initLoadingAnim(){
        loadingAnim = new RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
        loadingAnim.setRepeatCount(Animation.INFINITE);
        loadingAnim.setDuration(1000);
        loadingAnim.setInterpolator(lin);
        this.startAnimation(loadingAnim);
		
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
        this.startAnimation(loadingAnim);
	}
	public void dismiss() {
		this.clearAnimation();
		this.setVisibility(View.GONE);
	}
	
	
}
