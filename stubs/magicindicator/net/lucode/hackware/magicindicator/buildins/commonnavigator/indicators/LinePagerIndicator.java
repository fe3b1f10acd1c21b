// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a library no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A line under the selected title that follows the pager; colours form a gradient along it. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth long, centred on the title; any other mode spans the title's width. */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private List<Integer> colors = Collections.emptyList();
    private List<Rect> titleBounds = Collections.emptyList();
    private int position;
    private float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; invalidate(); }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = titleBounds.size();
        if (size == 0) return;
        Rect current = titleBounds.get(Math.max(0, Math.min(position, size - 1)));
        Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, size - 1)));
        float left;
        float right;
        // Every mode other than MODE_EXACTLY spans the title's bounds here; in the library,
        // MODE_WRAP_CONTENT follows the title's content width.
        if (mode == MODE_EXACTLY) {
            float center = current.centerX() + (next.centerX() - current.centerX()) * positionOffset;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        } else {
            left = current.left + (next.left - current.left) * positionOffset;
            right = current.right + (next.right - current.right) * positionOffset;
        }
        line.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        // Here the first two colours form a gradient along the line, whereas MagicIndicator gives
        // each page a colour from the list in turn and blends the current and next colours as the
        // pager scrolls.
        if (colors.size() > 1) {
            paint.setShader(new LinearGradient(left, 0, right, 0, colors.get(0), colors.get(1), Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(colors.isEmpty() ? Color.BLACK : colors.get(0));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
