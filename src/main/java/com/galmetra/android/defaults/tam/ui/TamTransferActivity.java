/*
 * Shows a transfer-application page in a WebView, with a close button that ends the activity. The
 * page URL is the formatted H5 base URL (corp code, session id, app version) followed by the
 * transfer page path filled in with the "signId_transfer" intent extra. A WebChromeClient subclass
 * drives the progress bar while the page loads, and onDestroy tears the WebView down.
 */
package com.galmetra.android.defaults.tam.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class TamTransferActivity extends AppCompatActivity {

    private X5WebView mWebview;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tam_transfer);
        initComponents();
    }

    /**
     * @方法功能描述 初始化组件
     */
    private void initComponents() {
        initCloseBtn();
        initWebView();
    }

    /**
     * @方法名 initCloseBtn
     * @方法功能描述 添加关闭按钮事件
     */
    private void initCloseBtn() {
        TextView returnBtn = (TextView) this.findViewById(R.id.return_btn);
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 返回
                    finish();
                }
            });
        }
    }

    /**
     * @方法功能描述 初始化webview
     */
    private void initWebView() {
        String taskApplyId = getIntent().getStringExtra("signId_transfer");
        mWebview = (X5WebView) findViewById(R.id.tam_transfer_webview);
        StringBuilder urlBuilder = new StringBuilder();
        // If the "signId_transfer" extra is absent, String.format writes the text "null" into the
        // page path.
        urlBuilder.append(GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.wxBaseUrl, false,
                MainApplication.getCorpCode(), MainApplication.getSessionId(),
                AppInfoUtil.getVersionName())).append(
                String.format(GlobalH5UrlDefine.tamTransferApplyUrl, taskApplyId));
        mWebview.loadUrl(urlBuilder.toString());
        // the full URL carries the session id, so only the page part is logged
        LogUtil.debug(">>>>>>", String.format(GlobalH5UrlDefine.tamTransferApplyUrl, taskApplyId));
        // The progress bar is looked up before the chrome client is installed, so
        // onProgressChanged always finds it assigned.
        this.mProgressBar = (ProgressBar) findViewById(R.id.tam_transfer__progressbar);
        //设置可以来显示网页的进度
        mWebview.setWebChromeClient(new ProgressBarWebChromeClient());
    }

    /**
     * Copies load progress (0 to 100) into mProgressBar. At 100 the bar is hidden and stays
     * hidden, because nothing makes it visible again.
     */
    private class ProgressBarWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {

            //将加载的进度条显示出来
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent and emptied of child views before destroy(), so
        // no view in the hierarchy still points at a destroyed WebView. super.onDestroy runs last.
        if (mWebview != null) {
            ViewParent parent = mWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebview);
            }

            mWebview.removeAllViews();
            //Destroy the internal state of WebView
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
