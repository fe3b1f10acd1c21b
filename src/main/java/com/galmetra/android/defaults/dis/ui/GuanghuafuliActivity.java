/*
 * Shows a web page under a custom header and ties the page title to that header. initTitleLayout
 * inflates the header, sets a default title and makes the back control finish the activity.
 * initWebView builds the page URL from the current host, corp code, session id and app version,
 * loads it, exposes a script bridge and installs a client. After each page finishes, that client
 * copies the page title into the header and shows the share button only for the product detail
 * title. The share button is found through the activity's views, so the inflated header must
 * already be attached when initWebView runs.
 */
package com.galmetra.android.defaults.dis.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GuanghuafuliActivity extends BaseWebViewActivity {
    private String currentTitle;
    private TextView titleTextView;
    private ImageView shareBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initTitleLayout() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.discover_fulishe_webview, null);

        titleTextView = (TextView) rootView.findViewById(R.id.webview_title);
        if (titleTextView != null) {
            // Placeholder shown until the first page finishes and its title replaces it.
            titleTextView.setText("福利社");
        }

        TextView returnBtn = (TextView) rootView.findViewById(R.id.return_btn);
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return rootView;
    }

    @Override
    protected TextView showPageTitle() {
        // The header title is driven through titleTextView in onPageFinished, not through a view
        // returned here.
        return null;
    }

    @Override
    protected void initWebView(final X5WebView webView) {
        shareBtn = (ImageView) findViewById(R.id.right_btn);
        final String url = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() +
                           "/imall/html/user/mobile/mobileIndex.do" +
                           "?&app_id=CloudStudy&terminal=app&mobileType=android&channel=FIND" +
                           "&corp_code=" + MainApplication.getCorpCode() +
                           "&eln_session_id=" + MainApplication.getSessionId() +
                           "&cloud_version=" + AppInfoUtil.getVersionName();

        webView.loadUrl(url);
        // Page scripts reach the bridge under the name mobile_android.
        webView.addJavascriptInterface(new TbcJavascriptInterface(this, webView), "mobile_android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                currentTitle = view.getTitle();
                titleTextView.setText(currentTitle);

                // Checked again on every page finish, so leaving the product detail page hides the
                // button again.
                if (StringUtils.isNotEmpty(currentTitle) && currentTitle.equals("商品详情")) {
                    shareBtn.setVisibility(View.VISIBLE);
                    shareBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs the page's own IMALL_GOODS.share function through a javascript:
                            // URL in the same WebView.
                            view.loadUrl("javascript:IMALL_GOODS.share()");
                        }
                    });
                } else {
                    shareBtn.setVisibility(View.GONE);
                }
            }
        });
    }
}
