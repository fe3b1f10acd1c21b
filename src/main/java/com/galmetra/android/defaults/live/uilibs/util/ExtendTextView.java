/*
 * TextView that, when a finger lifts, reports which compound drawable was tapped by comparing the
 * touch point with padding plus drawable size on each side, and otherwise falls back to normal
 * touch handling.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可点击四周图标的 TextView；target 0 左、1 上、2 右、3 下
 */
public class ExtendTextView extends AppCompatTextView {
    private DrawableClickListener drawableClickListener;

    public interface DrawableClickListener {
        void onDrawableClick(int target);
    }

    public ExtendTextView(Context context) {
        super(context);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so a press that starts elsewhere and lifts on an icon still
        // counts.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            Drawable[] d = getCompoundDrawables();
            float x = event.getX(), y = event.getY();
            // Sides are tested left, right, top, bottom, and a corner tap inside two zones reports
            // the first match; e.g. padding 10 and a 24px left icon make any x up to 34 a left
            // hit.
            if (d[0] != null && x <= getPaddingLeft() + d[0].getBounds().width()) {
                drawableClickListener.onDrawableClick(0);
                return true;
            }
            if (d[2] != null && x >= getWidth() - getPaddingRight() - d[2].getBounds().width()) {
                drawableClickListener.onDrawableClick(2);
                return true;
            }
            if (d[1] != null && y <= getPaddingTop() + d[1].getBounds().height()) {
                drawableClickListener.onDrawableClick(1);
                return true;
            }
            if (d[3] != null && y >= getHeight() - getPaddingBottom() - d[3].getBounds().height()) {
                drawableClickListener.onDrawableClick(3);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
