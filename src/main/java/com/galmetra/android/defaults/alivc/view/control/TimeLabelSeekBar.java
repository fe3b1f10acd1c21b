/*
 * Draws yellow dots on a SeekBar at positions given in thousandths of the track. setPoints stores
 * the list and requests a redraw. onDraw paints the normal bar first, then one dot for each point
 * across the width between the paddings, centered vertically, with a radius of one eighth of the
 * height.
 */
package com.galmetra.android.defaults.alivc.view.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.List;

/**
 * 在进度条上标出随堂测试时间点（进度百分比）的SeekBar
 */
public class TimeLabelSeekBar extends AppCompatSeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> mPoints;

    public TimeLabelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.YELLOW);
    }

    public void setPoints(List<Float> points) {
        mPoints = points;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPoints == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (Float point : mPoints) {
            // A point of 500 lands at the middle of the padded track, and 1000 at its right end.
            canvas.drawCircle(getPaddingLeft() + width * point / 1000, getHeight() / 2f, getHeight() / 8f, mPaint);
        }
    }
}
