/*
 * Returns the density scale: 1.0 at 160 dpi and 2.0 at 320 dpi.
 */
package com.ixrarel.android.uiframwork.utils;

import android.content.Context;

public class DisplayUtil {
    /** Pixels per dp. */
    public static float getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
