/*
 * Shows one study-record page in an X5 web view, chosen by the studyType intent extra. onCreate
 * reads the extra, initView sets a matching title, and initWebView loads either the coin-detail H5
 * URL or the base H5 URL with a hash route equal to the extra. A progress bar follows the page
 * load, and the back key walks web history before closing. A coin-rule link appears when the
 * loaded page's title matches the coin detail page.
 */
package com.galmetra.android.defaults.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MeStudyWebActivity extends BaseAppCompatActivity {

    private X5WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView titleText;
    private TextView ruleText;
    private String currentTitle;
    private String urlDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_study_web);
        // The extra chooses both the title and the page route used in initWebView.
        urlDetail = getIntent().getStringExtra("studyType");
        initView();
    }


    private void initView() {
        titleText = findViewById(R.id.me_study_title_tv);
        ruleText = findViewById(R.id.me_coin_rule);
        // An empty extra, or a value that matches none of these branches, keeps the title from the
        // layout.
        if(StringUtils.isNotEmpty(urlDetail)){
            if(urlDetail.equals("finishPeriodDetail")){
                titleText.setText(R.string.me_main_finish_period);
            }else if(urlDetail.equals("scoreDetail")){
                titleText.setText(R.string.me_main_study_score);
            }else if(urlDetail.equals("userCredit")){
                titleText.setText(R.string.me_main_credit_canuse);
            }else if(urlDetail.equals("accountCoinDetails")){
                // The configured coin name is inserted into the coin-detail title format.
                titleText.setText(ResUtils.INSTANCE.getString(R.string.me_main_guang_hua_coin_detail
                                              , GlobalData.getInstance().getCoinName()));
            }else if(urlDetail.equals("creditDetail")){
                titleText.setText(R.string.me_main_credit_total);
            }else if(urlDetail.equals("studyPeriodDetail")){
                titleText.setText(R.string.me_main_learn_time);
            }
        }
        initCloseBtn();
        initWebView();
    }

    private void initCloseBtn() {
        TextView closeBtn = (TextView) findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initWebView() {
        mWebView = findViewById(R.id.me_study_webView);
        mProgressBar = findViewById(R.id.me_study_progressbar);
        // "accountCoinDetails" loads the coin-detail URL with the coin name added as a further
        // query parameter. Any other value, for example "scoreDetail", loads the base URL, then
        // the language part, then "#/scoreDetail".
        if(urlDetail.equals("accountCoinDetails")){
            StringBuilder coinUrl = new StringBuilder();
            coinUrl.append(GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.coinDetailUrl,false, MainApplication.getCorpCode(), MainApplication.getSessionId(), AppInfoUtil.getVersionName()));
            coinUrl.append("&coinName="+GlobalData.getInstance().getCoinName());
            mWebView.loadUrl(coinUrl.toString());
            LogUtil.debug("MeStudy------->",coinUrl.toString());
        }else {
            StringBuilder webUrl = new StringBuilder();
            webUrl.append(GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.wxBaseUrl,false, MainApplication.getCorpCode(), MainApplication.getSessionId(), AppInfoUtil.getVersionName()));
            webUrl.append(MeUtil.appendLanguageCookie());
            webUrl.append("#/"+urlDetail);
            mWebView.loadUrl(webUrl.toString());
            LogUtil.debug("MeStudy------->",webUrl.toString());
        }

        mWebView.setWebChromeClient(new ProgressBarWebChromeClient());
        GlobalH5UrlDefine.setWebViewClient(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The rule link appears only when the page title equals the coin name followed by
                // the fixed detail suffix, so it shows on the coin detail page.
                currentTitle = mWebView.getTitle();
                if(StringUtils.isNotEmpty(currentTitle) && currentTitle.equals(GlobalData.getInstance().getCoinName()+"明细")){
                    ruleText.setVisibility(View.VISIBLE);
                    // Each matching page load sets the listener again, and setOnClickListener
                    // replaces the previous one, so a tap opens MeCoinRuleActivity only once.
                    ruleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CkEventCollectionUtil.pushCoinRule();
                            Intent intent = new Intent(MeStudyWebActivity.this, MeCoinRuleActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is detached from its parent and cleared of child views before destroy,
            // then super.onDestroy runs last.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back steps through the web view's history first and closes the screen only when there is
        // no page left to go back to. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private class ProgressBarWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // The bar tracks load progress from 0 to 100 and is hidden once the load reaches 100.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }

            super.onProgressChanged(webView, newProgress);
        }
    }
}
