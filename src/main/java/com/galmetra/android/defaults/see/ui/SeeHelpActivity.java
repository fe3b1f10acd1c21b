/*
 * Shows a help page in a web view, with its title and URL taken from the launching intent's
 * "title" and "url" extras. A custom title bar holds a return button and a right button that opens
 * a feedback page in the app's web screen. initWebView registers a JavaScript bridge before
 * loading the URL. onDestroy detaches and destroys the web view before the base class tears down.
 */
package com.galmetra.android.defaults.see.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.see.util.SeeUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.utils.ResUtils;

public class SeeHelpActivity extends BaseWebViewActivity {
    private String      mTitle;
    private String      mUrl;
    private X5WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras before super.onCreate, so the fields are already set for any base-class
        // setup that runs inside it.
        initData();
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
    }

    @Override
    protected TextView showPageTitle() {
        return null;
    }

    @Override
    protected View initTitleLayout() {
        // Inflated without a parent; the returned view is handed back to the base class as the
        // title bar.
        View titleView = LayoutInflater.from(this).inflate(R.layout.see_help_webview, null);
        initFinishBtn((TextView) titleView.findViewById(R.id.return_btn));

        TextView helpBtn = (TextView) titleView.findViewById(R.id.right_btn);
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moduleName = ResUtils.INSTANCE.getString(R.string.see_feedback_title);
                // The feedback URL from SeeUtil is tagged with "SEE" before it is opened, under
                // the feedback title string.
                String url = SeeUtil.getQuestionUrl();
                url = LinkUtil.getFormatLink(url, "SEE");
                ExtensionsKt.intent2TbcWeb(mContext, moduleName, url, null);
            }
        });
        return titleView;
    }

    @Override
    protected void initWebView(X5WebView webView) {
        // Kept so onDestroy can release this web view.
        mWebView = webView;
        LogUtil.debug("webview.url------->", mUrl);
        // The bridge is added before loadUrl so that page scripts can reach "mobile_android" from
        // the first load.
        TbcJavascriptInterface js = new TbcJavascriptInterface(this, mWebView);
        webView.addJavascriptInterface(js, "mobile_android");
        webView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // mWebView stays null if initWebView never ran, in which case there is nothing to release.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // Removes the web view from its parent first, so destroy is called on a view that is
            // no longer in the layout.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
