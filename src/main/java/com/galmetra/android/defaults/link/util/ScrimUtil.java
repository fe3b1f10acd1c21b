/*
 * Builds a rectangular drawable filled with a linear gradient that runs from transparent to the
 * given color. Opacity follows the cube of the position along the gradient, so the fade stays
 * faint at first and then rises steeply. The stop colors are computed once. The shader factory
 * rebuilds the gradient on every resize so that it spans the current bounds, and the gravity picks
 * which edge is fully opaque.
 */
package com.galmetra.android.defaults.link.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

public class ScrimUtil {
    private ScrimUtil() {}

    public static Drawable makeCubicGradientScrimDrawable(int baseColor, int numStops,
            int gravity) {
        // At least two stops are kept, because the divisor numStops - 1 below would otherwise be
        // zero.
        numStops = Math.max(numStops, 2);

        final PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());

        final int[] stopColors = new int[numStops];

        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);

        for (int i = 0; i < numStops; i++) {
            // With 3 stops, x is 0, 0.5 and 1, the opacity is 0, 0.125 and 1, and a base alpha of
            // 255 becomes 0, 31 and 255.
            float x = i * 1f / (numStops - 1);
            float opacity = constrain(0, 1, (float) Math.pow(x, 3));
            stopColors[i] = Color.argb((int) (alpha * opacity), red, green, blue);
        }

        float x0 = 0, x1 = 0, y0 = 0, y1 = 0;

        // LEFT runs the gradient from the right edge to the left, so the left is opaque; any other
        // horizontal gravity leaves both x at 0 and gives no horizontal change.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x0 = 1;
                x1 = 0;
                break;
            case Gravity.RIGHT:
                x0 = 0;
                x1 = 1;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y0 = 1;
                y1 = 0;
                break;
            case Gravity.BOTTOM:
                y0 = 0;
                y1 = 1;
                break;
        }
        final float x0final = x0, x1final = x1, y0final = y0, y1final = y1;

        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(x0final * width,
                        y0final * height,
                        x1final * width,
                        y1final * height,
                        stopColors,
                        null,
                        Shader.TileMode.CLAMP);
            }
        });

        return drawable;
    }

    private static float constrain(float min, float max, float v) {
        return Math.max(min, Math.min(max, v));
    }
}
