// Stand-in for Apache Cordova's CallbackContext (org.apache.cordova, not served by a registry).
package org.apache.cordova;

import org.json.JSONObject;

/** Sends a plugin's results back to the page callback that made the call. */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void sendPluginResult(PluginResult result) {
        if (finished) {
            return;
        }
        finished = !result.getKeepCallback();
        webView.sendPluginResult(result, callbackId);
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
