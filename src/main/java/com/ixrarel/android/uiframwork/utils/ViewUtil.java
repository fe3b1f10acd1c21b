/*
 * Converts dp to pixels by the context's density, rounded: 3 dp at density 1.5 gives 5.
 */
package com.ixrarel.android.uiframwork.utils;

import android.content.Context;

public class ViewUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
