/*
 * Image view that, when given a positive count, draws a translucent dark disc over its image with
 * the number centred in white; zero or a negative value shows only the image.
 */
package com.galmetra.android.defaults.live.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 举手按钮：举手后在图标上画一圈倒计时秒数，0 时只显示图标
 */
public class CircleView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int duration;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextAndInvalidate(int duration) {
        // Storing the value and invalidating is all a caller needs to change the count, because
        // onDraw reads the field on every redraw.
        this.duration = duration;
        invalidate();
    }

    public int getDuration() {
        return duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (duration <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setColor(Color.WHITE);
        // The text size equals the disc radius, so the digits scale with the view.
        paint.setTextSize(Math.min(cx, cy));
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on cy
        // instead of sitting it on top of cy.
        canvas.drawText(String.valueOf(duration), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
