/*
 * Draws one bitmap rotated about the center of its bounds, with the angle taken from the uptime
 * clock. Until setBitmap is called it draws nothing and reports zero size.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/**
 * 下拉刷新的旋转图片
 */
public class DisProgressDrawable extends Drawable {

    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;

    public DisProgressDrawable(Context context, View parent) {
        this.parent = parent;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Invalidates the parent view so it redraws with the new bitmap.
        parent.invalidate();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // The angle is half the uptime in milliseconds modulo 360, one full turn every 720 ms.
        // draw schedules no further frame, so the image only turns while something keeps redrawing
        // it.
        canvas.rotate((SystemClock.uptimeMillis() / 2) % 360, getBounds().exactCenterX(), getBounds().exactCenterY());
        // The null source rectangle draws the whole bitmap scaled into the bounds.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap or the paint alpha can leave see-through
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
