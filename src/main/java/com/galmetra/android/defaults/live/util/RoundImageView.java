/*
 * Image view that clips its content to a rounded rectangle with a 4 dp corner radius. Once a
 * colour is set, it also strokes a border along the same outline.
 */
package com.galmetra.android.defaults.live.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final float mRadius;
    private Paint mBorderPaint;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius in pixels is 4 dp times density, e.g. 12 px at density 3.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The path is rebuilt on every draw so the outline follows any size change.
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image itself is cut to the rounded shape.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        if (mBorderPaint != null) {
            canvas.drawPath(mPath, mBorderPaint);
        }
    }

    public void setBorderColor(int color) {
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp wide, but the clip is still active when the border is drawn, so only
        // the half inside the outline shows.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(color);
        invalidate();
    }
}
