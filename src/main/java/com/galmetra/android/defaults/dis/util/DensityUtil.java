package com.galmetra.android.defaults.dis.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    /**
     * Adds 0.5 before truncating so the value rounds: 10dp at density 2.75 gives 27.5 + 0.5, cast
     * to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
