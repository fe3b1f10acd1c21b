// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): debug logging.
package com.easefun.polyvsdk.rtmp.sopcast.log;

import android.util.Log;

public class SopcastLogger {
    private static boolean debug;

    public static void setDebug(boolean isDebug) { debug = isDebug; }

    public static void d(String tag, String msg) { if (debug) Log.d(tag, msg); }
}
