// Stand-in for Apache Cordova's PluginManager (org.apache.cordova, not served by a registry).
package org.apache.cordova;

import org.json.JSONException;

import java.util.HashMap;

/** Maps service names to plugin instances and runs the page's calls on them. */
public class PluginManager {
    private final HashMap<String, CordovaPlugin> plugins = new HashMap<>();
    private final CordovaInterface cordova;
    private final CordovaWebView webView;

    public PluginManager(CordovaWebView webView, CordovaInterface cordova) {
        this.webView = webView;
        this.cordova = cordova;
    }

    public void addService(String service, CordovaPlugin plugin) {
        plugin.initialize(cordova, webView);
        plugins.put(service, plugin);
    }

    public CordovaPlugin getPlugin(String service) {
        return plugins.get(service);
    }

    public void exec(String service, String action, String callbackId, String rawArgs) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            callbackContext.error("Class not found");
            return;
        }
        try {
            if (!plugin.execute(action, rawArgs, callbackContext)) {
                callbackContext.error("Invalid action");
            }
        } catch (JSONException e) {
            callbackContext.error("JSON error");
        }
    }
}
