/*
 * Draws three white dots across the width whose radii grow and shrink in turn, driven by a
 * ValueAnimator that sweeps fraction from 0 to 3 every 900 ms and redraws on each update. Nothing
 * moves until startAnim is called, and detaching from the window cancels the loop.
 */
package com.galmetra.android.defaults.link.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 三个圆点依次缩放的加载动画
 */
public class CircularZoomLoadingAnim extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private ValueAnimator animator;

    public CircularZoomLoadingAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void startAnim() {
        // Cancelling the previous animator keeps repeated calls from running two loops at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        float maxRadius = Math.min(step, getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Each dot peaks when fraction is at its centre i+0.5; e.g. fraction 1.5 gives dot 1
            // full radius, while dots 0 and 2 are at distance 1, so scale 1-1/1.5≈0.33 is clamped
            // up to 0.4.
            float d = Math.abs(fraction - i - 0.5f);
            float scale = Math.max(0.4f, 1f - d / 1.5f);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
    }
}
