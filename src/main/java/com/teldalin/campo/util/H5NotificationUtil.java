/*
 * Pushes a native notice into a page by calling its JavaScript handleNativeNotify with the data as
 * JSON.
 */
package com.teldalin.campo.util;

import android.webkit.WebView;

import com.teldalin.campo.jsobject.NativeHandleData;
import com.teldalin.support.jgjsonparser.JGJsonParser;

/** Native notices to a page: its handleNativeNotify(data) gets the data as JSON. */
public class H5NotificationUtil {
    public static void notify(WebView webView, Object data) {
        // A null web view or null data is ignored, so callers do not need to check either one.
        if (webView == null || data == null) {
            return;
        }
        // A String is taken as ready-made JSON and inserted unchanged; any other object is
        // serialized with Gson first.
        String json = data instanceof String ? (String) data : JGJsonParser.getGsonInstance().toJson(data);
        // The window.handleNativeNotify guard makes the script do nothing on pages without that
        // function. The result callback is null, so nothing is read back from the page.
        webView.evaluateJavascript("window.handleNativeNotify && handleNativeNotify(" + json + ")", null);
    }

    public static void notifyResume(WebView webView) {
        NativeHandleData data = new NativeHandleData();
        data.notifyType = "resume";
        notify(webView, data);
    }
}
