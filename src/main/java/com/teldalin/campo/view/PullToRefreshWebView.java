/*
 * When inflated inside a CampoActivity, takes that page's Cordova web view and fills itself with
 * it.
 */
package com.teldalin.campo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The page panel: holds its CampoActivity's web view; pulling down to refresh can be turned off. */
public class PullToRefreshWebView extends FrameLayout {
    /** The page's icon, once it has one. */
    public Bitmap iconBit;
    private boolean pullToRefreshEnabled = true;

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In any other context the panel stays empty.
        if (context instanceof CampoActivity) {
            View webView = ((CampoActivity) context).getAppView().getView();
            // A view can have only one parent, and addView would throw if it still had one.
            // Detaching it first lets the same web view move into a newly inflated panel.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }
}
