/*
 * Draws a gauge-style arc: a light gray track, a colored arc over the same sweep for progress, the
 * textProgress value in the middle and an optional bottom label. Each setter stores its value and
 * calls invalidate, so onDraw always repaints from the current fields. Stroke and text sizes scale
 * with the view's width and height.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度：弧线表示进度，中间显示分数，下方显示文字
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percentage from 0 to 100 that fills the arc; setProgress caps values above 100 but does not
     * raise values below zero.
     */
    private float progress;
    /**
     * The number printed in the middle, separate from progress; String.valueOf prints a float, so
     * 85 shows as 85.0.
     */
    private float textProgress;
    private String bottomText;
    private int finishedStrokeColor = Color.GREEN;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setTextProgress(float textProgress) {
        this.textProgress = textProgress;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twentieth of the width, and the arc's rectangle is inset by that
        // amount on every side so the stroke stays inside the view.
        float stroke = getWidth() / 20f;
        RectF rect = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // The track starts at 144 degrees and sweeps 252 degrees clockwise, leaving a 108 degree
        // gap at the bottom; progress 50 draws 126 degrees of it.
        canvas.drawArc(rect, 144, 252, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(rect, 144, 252 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 5f);
        // drawText treats y as the baseline, so the score sits just above the vertical centre.
        canvas.drawText(String.valueOf(textProgress), getWidth() / 2f, getHeight() / 2f, paint);
        if (bottomText != null) {
            paint.setTextSize(getHeight() / 10f);
            canvas.drawText(bottomText, getWidth() / 2f, getHeight() * 0.85f, paint);
        }
    }
}
