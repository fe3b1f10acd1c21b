// Stand-in for Apache Cordova's PluginResult (org.apache.cordova, not served by a registry).
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class PluginResult {
    public enum Status { OK, ERROR }

    private final Status status;
    private final String message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        this(status, "null", false);
    }

    public PluginResult(Status status, String message) {
        this(status, JSONObject.quote(message), false);
    }

    public PluginResult(Status status, JSONObject message) {
        this(status, message.toString(), false);
    }

    /** Several results at once: the page gets them as an array of their messages. */
    public PluginResult(Status status, List<PluginResult> results) {
        this(status, join(results), false);
    }

    private PluginResult(Status status, String json, boolean keep) {
        this.status = status;
        this.message = json;
        this.keepCallback = keep;
    }

    private static String join(List<PluginResult> results) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < results.size(); i++) {
            sb.append(i > 0 ? "," : "").append(results.get(i).getMessage());
        }
        return sb.append(']').toString();
    }

    public void setKeepCallback(boolean b) {
        keepCallback = b;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    /** The message as a JSON literal. */
    public String getMessage() {
        return message;
    }
}
