/*
 * Converts dp to pixels by the system density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.ixrarel.android.uiframwork.recorder.utils;

import android.content.res.Resources;

public class DimenUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
