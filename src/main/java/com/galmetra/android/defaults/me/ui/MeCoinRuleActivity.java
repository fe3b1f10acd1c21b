/*
 * Shows the coin rules web page. It gives the base web activity its own title bar, with a back
 * button and a title TextView. It loads an H5 URL built from the corp code, session id and app
 * version.
 */
package com.galmetra.android.defaults.me.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.mc.util.AppInfoUtil;

/**
 * 金币规则
 */
public class MeCoinRuleActivity extends BaseWebViewActivity {
    private TextView mTitleTv;

    @Override
    protected TextView showPageTitle() {
        // Returns null until initTitleLayout has run and assigned the TextView.
        return mTitleTv;
    }

    @Override
    protected View initTitleLayout() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.me_coin_rule_title, null);
        initFinishBtn(titleView.findViewById(R.id.return_btn));
        mTitleTv = titleView.findViewById(R.id.me_coin_rule_title_tv);
        return titleView;
    }

    @Override
    protected void initWebView(X5WebView webView) {
        // The URL is formatted from the coin rule address with a false flag, the corp code, the
        // session id and the version name.
        webView.loadUrl(GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.coinRuleUrl, false,
                MainApplication.getCorpCode(), MainApplication.getSessionId(), AppInfoUtil.getVersionName()));
    }
}
