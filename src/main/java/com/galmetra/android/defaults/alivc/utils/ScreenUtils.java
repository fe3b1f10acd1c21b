/*
 * Returns the display height in pixels, taken from the context's resources.
 */
package com.galmetra.android.defaults.alivc.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
