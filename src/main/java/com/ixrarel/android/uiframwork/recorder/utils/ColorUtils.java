/*
 * Each call builds a new ArgbEvaluator; fraction 0 returns startColor and fraction 1 returns
 * endColor.
 */
package com.ixrarel.android.uiframwork.recorder.utils;

import android.animation.ArgbEvaluator;

public class ColorUtils {
    /** The colour between startColor and endColor at fraction (an Integer). */
    public static Object evaluate(float fraction, int startColor, int endColor) {
        return new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }
}
