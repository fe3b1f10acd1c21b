/*
 * Formats milliseconds as two-digit mm:ss, or HH:mm:ss from one hour up, dropping any partial
 * second. For example, 3,725,000 gives 01:02:05 and 65,000 gives 01:05.
 */
package com.galmetra.android.defaults.alivc.utils;

import java.util.Locale;

/**
 * 毫秒转 mm:ss，满一小时为 HH:mm:ss
 */
public class TimeFormater {

    public static String formatMs(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
