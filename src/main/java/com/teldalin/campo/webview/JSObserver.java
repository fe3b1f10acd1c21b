/*
 * Pairs a page's web view with its handler in final fields set at construction, so neither can be
 * swapped later.
 */
package com.teldalin.campo.webview;

import android.os.Handler;
import android.webkit.WebView;

/** A page's web view and handler, registered on the event bus while the page is shown. */
public class JSObserver {
    private final WebView webView;
    private final Handler handler;

    public JSObserver(WebView webView, Handler handler) {
        this.webView = webView;
        this.handler = handler;
    }
}
