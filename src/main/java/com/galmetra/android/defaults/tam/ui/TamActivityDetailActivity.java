/*
 * Shows the activity detail H5 page in an X5 web view under a custom title bar.
 * BaseWebViewActivity calls initTitleLayout for the header and initWebView to load the page. The
 * URL is built in getUrl from the Intent extras.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.lib.base.constant.AppEnvConstants;

public class TamActivityDetailActivity extends BaseWebViewActivity {
    public static final String JSOBJECTNAME = "mobile_android";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected View initTitleLayout() {
        // 自定义title
        View titleView = LayoutInflater.from(this).inflate(
                R.layout.tam_activity_detail, null);
        // The return button is taken from the inflated title view, not the activity content,
        // because this view is handed back to the base class.
        ImageView finishBtn = (ImageView) titleView
                .findViewById(R.id.return_btn);
        initFinishBtn(finishBtn);
        // 返回标题
        return titleView;
    }
    
    @Override
    protected void initWebView(X5WebView mWebView) {
        mWebView.loadUrl(getUrl());
    }
    
    /**
     * Each optional parameter ends with '&' so the session id can always follow. With both flags
     * set, the result is protocol + host +
     * "/mobile/html/mobile/trainActivity.index.do?corpCode=C&activityOrigin=extension&eln_session_id=S#/activity_detail/ID".
     * With neither flag, only the session id is in the query.
     */
    private String getUrl() {
        Intent i = getIntent();
        StringBuilder urlBuild = new StringBuilder();
        
        String activityId = i.getStringExtra("activityId");
        boolean isNeedAuthority = i.getBooleanExtra("need_authority", false);
        boolean isExtension = i.getBooleanExtra("is_extension", false);
        
        urlBuild.append(GlobalH5UrlDefine.wxProtocol)
                .append((AppEnvConstants.INSTANCE.getHost() + "/mobile/html/mobile/trainActivity.index.do"  + "?"));

        if(isNeedAuthority){
            // Needs MainApplication.getUserInfo() to be non-null whenever the "need_authority"
            // extra is true.
            String orgCode = MainApplication.getUserInfo().getCorpCode();
            urlBuild.append("corpCode=").append(orgCode).append("&");
        }
        if(isExtension){
            urlBuild.append("activityOrigin").append("=").
                    append("extension").append("&");
        }

        urlBuild.append("eln_session_id").append("=")
                .append(MainApplication.getSessionId())
                .append("#/activity_detail/")
                .append(activityId);
        return urlBuild.toString();
    }
    
    @Override
    protected TextView showPageTitle() {
        return null;
    }
    
}
