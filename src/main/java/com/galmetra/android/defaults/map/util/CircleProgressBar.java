/*
 * Draws a circular progress ring. A light grey full ring forms the track, and a coloured arc
 * starts at the top and sweeps clockwise in proportion to mProgress / mMax. setMax and setProgress
 * store their value and invalidate, so onDraw repaints with it.
 */
package com.galmetra.android.defaults.map.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 */
public class CircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    /**
     * Only the attribute constructor exists, so the view is meant to be built with an
     * AttributeSet, such as from a layout.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
    }

    public int getMax() {
        return mMax;
    }

    /**
     * No range check: a max below the progress makes the arc sweep past a full turn.
     */
    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke width
        // to keep it inside the view; with a width of 6 on a 100 by 100 view, the oval spans 3 to
        // 97. A non-square view gives an ellipse.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.rgb(0xf2, 0x52, 0x46));
        // -90 degrees is the top of the oval. The sweep is the progress fraction of 360, so 25 of
        // 100 gives 90 degrees, a quarter turn clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
    }
}
