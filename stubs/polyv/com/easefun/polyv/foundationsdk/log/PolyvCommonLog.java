// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): logging.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    public static void exception(Throwable e) { Log.e("PolyvCommonLog", Log.getStackTraceString(e)); }
}
