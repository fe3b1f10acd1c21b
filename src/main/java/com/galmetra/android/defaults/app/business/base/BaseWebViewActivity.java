/*
 * Builds a web page screen. onCreate loads a shared layout, puts the subclass's title bar at the
 * top, and hooks page progress and title into the views. It then hands the web view to the
 * subclass to load content. The page title is kept in a static field next to a static Handler, so
 * both reflect the latest page of any such screen. onDestroy takes the web view out of its parent
 * before destroying it.
 */
package com.galmetra.android.defaults.app.business.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页容器基类：子类提供标题栏并初始化X5WebView；网页标题显示在showPageTitle返回的控件上
 */
public abstract class BaseWebViewActivity extends BaseAppCompatActivity {

    /**
     * 当前网页容器的消息处理（JS接口经它回到页面）
     */
    public static Handler handler;

    /**
     * 当前网页的标题
     */
    public static String webView_title;

    private X5WebView mX5WebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.base_tbc_webview);
        LinearLayout webViewLayout = (LinearLayout) findViewById(R.id.base_tbc_webview_ll);
        // Index 0 places the title bar above the web view and progress bar already in the layout.
        webViewLayout.addView(initTitleLayout(), 0);
        mX5WebView = (X5WebView) findViewById(R.id.base_tbc_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.base_tbc_webview_progressbar);
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays shown while loading and hides at 100, the value a finished page
                // reports.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Static, so the latest title received by any such screen overwrites the previous
                // one.
                webView_title = title;
                TextView titleView = showPageTitle();
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        // Runs after the chrome client is set, so the first page load already updates the progress
        // bar and title.
        initWebView(mX5WebView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mX5WebView != null) {
            // Removing the view from its parent first takes it out of the view tree before it is
            // destroyed.
            ViewGroup parent = (ViewGroup) mX5WebView.getParent();
            if (parent != null) {
                parent.removeView(mX5WebView);
            }
            mX5WebView.destroy();
        }
    }

    /**
     * 是否允许长按选择复制网页文字
     */
    protected void setAllowCopy(boolean allowCopy) {
        // A long-click listener that returns true consumes the press, so text selection never
        // starts; null restores the default behaviour.
        mX5WebView.setOnLongClickListener(allowCopy ? null : v -> true);
    }

    /**
     * 显示网页标题的控件，返回null时不显示
     */
    protected abstract TextView showPageTitle();

    /**
     * 初始化title
     */
    protected abstract View initTitleLayout();

    /**
     * 初始化webview
     */
    protected abstract void initWebView(X5WebView webView);
}
