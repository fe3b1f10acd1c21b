/*
 * Swipe-refresh layout that, while refreshing, draws a caller-supplied drawable on top of the
 * children, centred horizontally with its bottom at the end-target offset.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：刷新时在顶部居中画自定义进度图
 */
public class TbcSwipeRefreshLayout extends SwipeRefreshLayout {

    private Drawable progressView;
    private int endTarget;

    public TbcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setProgressView(Drawable progressView) {
        this.progressView = progressView;
    }

    public void setEndTarget(int endTarget) {
        this.endTarget = endTarget;
        // The same offset also becomes the resting position of the built-in spinner.
        setProgressViewEndTarget(false, endTarget);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progressView != null && isRefreshing()) {
            int w = progressView.getIntrinsicWidth();
            int h = progressView.getIntrinsicHeight();
            int left = (getWidth() - w) / 2;
            // Example: endTarget 120 and a 48 px tall drawable give top 72; a drawable taller than
            // endTarget is pinned to the top edge.
            int top = Math.max(0, endTarget - h);
            progressView.setBounds(left, top, left + w, top + h);
            progressView.draw(canvas);
            // Requests another frame, so the drawable keeps being redrawn for as long as
            // refreshing lasts.
            invalidate();
        }
    }

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
