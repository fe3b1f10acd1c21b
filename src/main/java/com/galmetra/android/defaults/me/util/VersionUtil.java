/*
 * Compares dot-separated version strings segment by segment as numbers, padding the shorter one
 * with zeros.
 */
package com.galmetra.android.defaults.me.util;

/**
 * 版本比较
 */
public class VersionUtil {

    /**
     * 最新版本号是否高于当前版本号（按"."分段逐段比较数字）
     */
    public static boolean checkHasUpdate(String currentVersion, String latestVersion) {
        if (currentVersion == null || latestVersion == null) {
            return false;
        }
        String[] current = currentVersion.split("\\.");
        String[] latest = latestVersion.split("\\.");
        for (int i = 0; i < Math.max(current.length, latest.length); i++) {
            int c = i < current.length ? toInt(current[i]) : 0;
            int l = i < latest.length ? toInt(latest[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        // Non-digits are dropped, so "3-beta" reads as 3; "1.10" beats "1.9" because 10 > 9, and
        // "1.0" against "1" is equal and reports no update.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
