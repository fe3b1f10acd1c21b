/*
 * Shows a headline web page whose address and optional title arrive as the intent extras "web_url"
 * and "web_title". The overrides supply BaseWebViewActivity with a custom header and receive its
 * X5WebView, where a JavaScript bridge is registered and the address loaded. The header's back
 * button and the hardware back key both go through handleBack, which steps back through the page
 * history before closing the screen.
 */
package com.galmetra.android.defaults.headline.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.mc.character.StringUtils;

/**
 * Shows a headline web page in an X5 web view.
 */
public class HeadlineWebViewActivity extends BaseWebViewActivity {

    private X5WebView tbcWebView;
    private String home_url;
    private TextView mTitleTextView;
    private String referenceTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before super.onCreate so that referenceTitle is already set if the base
        // class builds the title layout during its own onCreate.
        initData();
        super.onCreate(savedInstanceState);
    }
    
    private void initData() {
        referenceTitle = getIntent().getStringExtra("web_title");
    }

    @Override
    protected View initTitleLayout() {
        View resultView = LayoutInflater.from(this).inflate(R.layout.headline_webview, null);
        TextView backBtn = resultView.findViewById(R.id.return_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        mTitleTextView = resultView.findViewById(R.id.headline_webview_title_tv);
        // The title is only replaced when a non-empty extra was given; otherwise the layout's own
        // text stays.
        if(mTitleTextView != null && StringUtils.isNotEmpty(referenceTitle)) {
            mTitleTextView.setText(referenceTitle);
        }
        
        return resultView;
    }
    
    @Override
    protected TextView showPageTitle() {
        return null; // don't override title
    }

    /**
     * Keeps the given web view and loads the page into it.
     */
    @Override
    protected void initWebView(X5WebView webView) {
    	tbcWebView = webView;
        // Pages loaded in this view can call TbcJavascriptInterface under the name
        // "mobile_android".
        tbcWebView.addJavascriptInterface(new TbcJavascriptInterface(this, tbcWebView), "mobile_android");
        tbcWebView.loadUrl(getUrl());
    }
    
    private String getUrl() {
    	// home_url is filled here, when the page is first loaded, rather than in initData.
    	home_url = getIntent().getStringExtra("web_url");
        LogUtil.debug("url------------>", home_url);
        return home_url;
    }
    
    private boolean isHomePage(String url) {
        return home_url != null && home_url.equals(url);
    }
    
    private void handleBack() {
        // Back steps through the web history one entry at a time, and the activity only closes
        // once no earlier page remains.
        if(tbcWebView.canGoBack()) {
        	tbcWebView.goBack();
        } else {
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish the
        // activity at once, does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
                
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
