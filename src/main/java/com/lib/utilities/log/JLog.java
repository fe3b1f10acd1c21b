/*
 * Thin wrappers over android.util.Log with three fixed-tag debug channels, plus debug, error,
 * warning and info calls that take the caller's tag.
 */
package com.lib.utilities.log;

import android.util.Log;

/** Log helpers of the utilities library; each channel writes to logcat under its own tag. */
public class JLog {
    public static void LogGS(String msg) {
        Log.d("GS", msg);
    }

    public static void LogEcircle(String msg) {
        Log.d("Ecircle", msg);
    }

    public static void LogNOTICES(String msg) {
        Log.d("NOTICES", msg);
    }

    public static void LogUI(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Throwable e) {
        // Logs the full stack trace, including causes, at error level under the fixed tag JLog.
        Log.e("JLog", Log.getStackTraceString(e));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        // String.format uses the default locale and throws if args do not fit the format.
        Log.i(tag, String.format(format, args));
    }
}
