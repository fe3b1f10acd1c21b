// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): logging to logcat.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
