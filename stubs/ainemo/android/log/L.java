// Stand-in for the logger android.log.L shipped in the Ainemo (Xiaoyu) SDK (not served by any registry): writes to logcat.
package android.log;

import android.util.Log;

public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
