/*
 * Shows, in an X5 web view, the page for an activity the user does not have to take part in. The
 * URL is the formatted H5 base, carrying corp code, session id and app version, followed by
 * tamNotJoinUrl filled in with the "signId" extra. A progress bar follows loading and is hidden
 * when it reaches 100. The back key and the close button finish the screen, and onDestroy releases
 * the web view.
 */
package com.galmetra.android.defaults.tam.ui;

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
import com.galmetra.android.mc.util.AppInfoUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * @ClassName: TamActivityNoJoinActivity
 * @Description: 无需参与的活动
 */
public class TamActivityNoJoinActivity extends BaseAppCompatActivity {

    private X5WebView mWebview;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tam_no_join);
        initComponents();
    }

    private void initComponents() {
        initCloseBtn();
        initWebView();
    }

    private void initCloseBtn() {
        TextView closeBtn = ((TextView) findViewById(R.id.return_btn));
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
        // If the extra is missing, signId is null, and String.format then writes the text "null"
        // into the URL.
        String signId = this.getIntent().getStringExtra("signId");
        mWebview = (X5WebView) findViewById(R.id.tam_activity_no_join_webview);

        StringBuilder linkStr = new StringBuilder();
        linkStr.append(GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.wxBaseUrl, false, MainApplication.getCorpCode(), MainApplication.getSessionId(), AppInfoUtil.getVersionName()));
        linkStr.append(String.format(GlobalH5UrlDefine.tamNotJoinUrl, signId));

        mWebview.loadUrl(linkStr.toString());

        mProgressBar = (ProgressBar) findViewById(R.id.tam_activity_no_join_progressbar);
        // mProgressBar is looked up just before the client is installed, so progress callbacks
        // find it already assigned.
        mWebview.setWebChromeClient(new ProgressBarWebChromeClient());

    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent and emptied before destroy, so it is released
        // together with this activity.
        if (mWebview != null) {
            ViewParent parent = mWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebview);
            }
            mWebview.removeAllViews();
            mWebview.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在按下的时候拦截
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Finishes on the key-down of Back. Web history is never walked back. The key is then
            // still passed on to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 进度条
     */
    private class ProgressBarWebChromeClient extends WebChromeClient {
        /**
         * 更新进度条
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // The bar is hidden only at exactly 100. No code here makes it visible again, so later
            // loads in the same web view show no progress.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
