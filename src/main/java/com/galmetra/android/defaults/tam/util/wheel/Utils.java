/*
 * Converts a density-independent value to pixels by multiplying it by the screen's display
 * density.
 */
package com.galmetra.android.defaults.tam.util.wheel;

import android.content.Context;

/**
 * 滚轮控件的尺寸换算
 */
public class Utils {

    public static float dpToPixel(Context context, float val) {
        float density = context.getResources().getDisplayMetrics().density;
        return val * density;
    }
}
