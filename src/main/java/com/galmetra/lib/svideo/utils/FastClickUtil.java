/*
 * Every call records its time, fast or not: calls at 0, 400 and 800 ms return false, true and
 * true.
 */
package com.galmetra.lib.svideo.utils;

/**
 * 防止连续点击：两次间隔不足 500ms 视为快速点击
 */
public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
