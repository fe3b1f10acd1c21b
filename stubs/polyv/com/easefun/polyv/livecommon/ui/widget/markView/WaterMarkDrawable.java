// Stand-in for the Polyv live scenes demo common module (vendor repository, not served by any registry): a background that repeats a
// slanted text over the whole bounds.
package com.easefun.polyv.livecommon.ui.widget.markView;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WaterMarkDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int backgroundColor;

    public WaterMarkDrawable(String text, int textColor, int textSize, int backgroundColor) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawColor(backgroundColor);
        float step = Math.max(paint.measureText(text), 1) + paint.getTextSize() * 2;
        canvas.save();
        canvas.rotate(-30, b.centerX(), b.centerY());
        int size = (int) Math.hypot(b.width(), b.height());
        for (float y = b.centerY() - size; y < b.centerY() + size; y += paint.getTextSize() * 4) {
            for (float x = b.centerX() - size; x < b.centerX() + size; x += step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
