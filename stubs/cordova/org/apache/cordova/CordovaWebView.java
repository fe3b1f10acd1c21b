// Stand-in for Apache Cordova's CordovaWebView (org.apache.cordova, not served by a registry).
package org.apache.cordova;

import android.view.View;

public interface CordovaWebView {
    View getView();

    PluginManager getPluginManager();

    void loadUrl(String url);

    boolean canGoBack();

    boolean backHistory();

    void sendPluginResult(PluginResult result, String callbackId);
}
