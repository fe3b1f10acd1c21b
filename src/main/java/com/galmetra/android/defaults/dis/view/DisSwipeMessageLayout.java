/*
 * A row that slides left to reveal a menu formed by its last child. The static viewCache tracks
 * the one open row: a touch down on any other row closes it, a release past half the menu opens
 * this row and records it, and smoothClose clears it. Finger movement becomes scrollX clamped to
 * the menu width, and the Scroller animates the settle through computeScroll.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 左滑露出删除按钮的消息条目；同一时间只保留一个展开的条目（viewCache）
 */
public class DisSwipeMessageLayout extends LinearLayout {

    /**
     * Static, so it is shared by all instances and holds the currently open row.
     */
    private static DisSwipeMessageLayout viewCache;
    private final Scroller scroller;
    private float lastX;

    public DisSwipeMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
    }

    public static DisSwipeMessageLayout getViewCache() {
        return viewCache;
    }

    /**
     * Zero with fewer than two children, so such a row can never open.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1).getWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The first child is remeasured to exactly the layout's width and height, so the menu
            // sits out of view to the right until scrolled.
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            if (viewCache != null && viewCache != this) {
                viewCache.smoothClose();
            }
        }
        // Takes over the gesture once a move has gone more than 10 px horizontally from the last
        // recorded x.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll: with menu 200, scrollX 50, lastX
                // 300 and x 260 the target is 90, clamped to 0..200.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the row animates fully open, otherwise it closes; with
                // menu 200, scrollX 120 opens and 90 closes.
                if (getScrollX() > menuWidth() / 2) {
                    scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
                    viewCache = this;
                    invalidate();
                } else {
                    smoothClose();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void smoothClose() {
        // Animates from the current scroll back to 0 and releases viewCache only if this row holds
        // it.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        if (viewCache == this) {
            viewCache = null;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the next Scroller position and invalidates again until the animation
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
