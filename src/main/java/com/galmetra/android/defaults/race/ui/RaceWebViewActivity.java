/*
 * Hosts a race web page in an X5 WebView, with an optional native header holding a back button, a
 * title and a share button. The intent supplies the title, the URL and the header flag, and these
 * are read before the base setup runs. The base class then calls the overridden hooks:
 * initTitleLayout builds the header views, and initWebView wires them to the page through a
 * JavaScript interface and a page-finished listener. Back presses and the header button both ask
 * the page whether a race is in progress before leaving, so the page can warn the user instead.
 */
package com.galmetra.android.defaults.race.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/*
  竞赛 WebView 容器
 */
public class RaceWebViewActivity extends BaseWebViewActivity {


    ImageView shareBtn;
    TextView mTextView;
    X5WebView mWebView;

    private String title;
    private String url;
    private boolean isShowNativeHead = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before super.onCreate so that title, url and isShowNativeHead are already
        // set if the base setup calls the hooks below.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initTitleLayout() {
        View headView = LayoutInflater.from(this).inflate(R.layout.app_webview, null);
        RelativeLayout relativeLayout = headView.findViewById(R.id.app_webview_title_layout);
        // The header is inflated either way and only hidden, so shareBtn and mTextView are still
        // assigned when show_native_head is false.
        relativeLayout.setVisibility(isShowNativeHead ? View.VISIBLE : View.GONE);

        TextView leftButton = headView.findViewById(R.id.return_btn);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header button passes true, so once the page reports no race in progress the
                // activity closes rather than stepping back in history.
                handleRacingBack(true);
            }
        });

        shareBtn = headView.findViewById(R.id.right_btn);

        mTextView = headView.findViewById(R.id.app_webview_title_tv);
        if (mTextView != null && StringUtils.isNotEmpty(title)) {
            mTextView.setText(title);
        }

        return headView;
    }


    /**
     * Returns null when the intent gave a title and the title view otherwise, so the view is
     * handed to the base class only when there is no fixed title.
     */
    @Override
    protected TextView showPageTitle() {
        if (StringUtils.isNotEmpty(title)) {
            return null;
        } else {
            return mTextView;
        }
    }

    @Override
    protected void initWebView(final X5WebView webView) {
        mWebView = webView;
        // Page scripts reach this bridge as mobile_android, and it gets the title view and share
        // button. This relies on initTitleLayout having assigned mTextView and shareBtn before
        // this point.
        webView.addJavascriptInterface(new TbcJavascriptInterface(this, webView)
                .setTitleTextView(mTextView)
                .setRightImageView(shareBtn), "mobile_android");

        LogUtil.debug("webview.url------->", url);
        webView.loadUrl(url);

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is left to the page's own Race.share() function.
                mWebView.loadUrl("javascript:Race.share()");
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView webView, final String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                //排行榜、历史和首页不显示分享按钮
                if (pageUrl.contains("mobile/testRankList.do")
                        || pageUrl.contains("mobile/raceRankList.do")
                        || pageUrl.contains("mobile/pkRankList.do")
                        || pageUrl.contains("mobile/historyIndex.do")
                        || pageUrl.contains("mobile/index.do")) {
                    // A hidden share button stays hidden on later pages until setShareBtnVisible
                    // shows it again, because nothing here sets it back to visible.
                    shareBtn.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Posts the change to the UI thread, so callers on other threads can use it.
     */
    public void setShareBtnVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 提取前一个页面数据
     */
    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        isShowNativeHead = intent.getBooleanExtra("show_native_head", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the key-down event of the back key is consumed, and it passes false, so history
            // is walked back before the activity closes.
            handleRacingBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回逻辑
     */
    private void handleRacingBack(final boolean isClose) {
        // The page's RaceBack.imRacing() result arrives as a JSON string. "true" triggers the
        // page's backHints warning. "false", "null" or an empty result count as not racing: the
        // activity finishes if isClose is set or there is no history, and goes back otherwise. For
        // example, the back key with history goes back, and the header button in the same state
        // finishes.
        mWebView.evaluateJavascript("RaceBack.imRacing()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (StringUtils.isNotEmpty(s)) {
                    Boolean isRacing = new Gson().fromJson(s, Boolean.class);
                    if (isRacing != null && isRacing) {
                        mWebView.loadUrl("javascript:RaceBack.backHints()");
                    } else {
                        if (isClose || !mWebView.canGoBack()) {
                            finish();
                        } else {
                            mWebView.goBack();
                        }
                    }
                } else {
                    if (isClose || !mWebView.canGoBack()) {
                        finish();
                    } else {
                        mWebView.goBack();
                    }
                }
            }
        });
    }


    /**
     * 销毁 WebView
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent and emptied before destroy() is called, and
            // all of this happens before super.onDestroy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

}
