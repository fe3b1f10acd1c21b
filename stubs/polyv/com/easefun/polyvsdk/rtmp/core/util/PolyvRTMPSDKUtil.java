// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): MD5, exception text and network check.
package com.easefun.polyvsdk.rtmp.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.easefun.polyvsdk.rtmp.chat.util.Md5Util;

public class PolyvRTMPSDKUtil {
    public static String MD5(String text) { return Md5Util.getMd5(text); }

    public static String getExceptionFullMessage(Throwable e) { return Log.getStackTraceString(e); }

    public static String getExceptionFullMessage(Throwable e, int maxLength) {
        String text = Log.getStackTraceString(e);
        return maxLength < 0 || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    @SuppressWarnings("deprecation")
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
