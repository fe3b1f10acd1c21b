// Stand-in for Apache Cordova's CordovaWebViewImpl (org.apache.cordova, not served by a registry):
// an android.webkit.WebView whose page calls plugins through the "_cordovaNative" JS object.
package org.apache.cordova;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class CordovaWebViewImpl implements CordovaWebView {
    private final WebView webView;
    private final PluginManager pluginManager;
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CordovaWebViewImpl(WebView webView, CordovaInterface cordova) {
        this.webView = webView;
        this.pluginManager = new PluginManager(this, cordova);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "_cordovaNative");
    }

    /** The page's side of the bridge: _cordovaNative.exec(service, action, callbackId, argsJson). */
    public class Bridge {
        @JavascriptInterface
        public void exec(final String service, final String action, final String callbackId, final String args) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    pluginManager.exec(service, action, callbackId, args);
                }
            });
        }
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean backHistory() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    @Override
    public void sendPluginResult(PluginResult result, String callbackId) {
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
                + (result.getStatus() == PluginResult.Status.OK) + "," + result.getStatus().ordinal() + ",["
                + result.getMessage() + "]," + result.getKeepCallback() + ");";
        main.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }
}
