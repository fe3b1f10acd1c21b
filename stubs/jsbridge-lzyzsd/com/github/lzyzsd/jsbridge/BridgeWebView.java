// Stand-in for com.github.lzyzsd:jsbridge (not served by a registry): the code uses it as a plain WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * This stub installs no JS bridge client or handlers, unlike jsbridge's BridgeWebView.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
