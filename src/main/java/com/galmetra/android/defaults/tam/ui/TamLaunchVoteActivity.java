/*
 * Hosts a web page where the user creates a quick vote for one activity. The page URL is built
 * from the H5 protocol, the environment host, the session id and, in the fragment, the activity
 * id. The page reports back through the JavaScript bridge named "mobile_android" by calling
 * publishVote. publishVote puts the three ids into the result intent, sets RESULT_OK and finishes
 * the screen.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.ui.EimChatActivity;
import com.galmetra.lib.base.constant.AppEnvConstants;

/**
 * <p>
 * 投票发起
 */
public class TamLaunchVoteActivity extends BaseAppCompatActivity {
    /**
     * 活动id
     */
    private String mActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_launch_vote);
        initData();
        initComponents();
    }

    private void initData() {
        mActivityId = getIntent().getStringExtra("activityId");

    }

    private String getUrl() {
        StringBuilder url = new StringBuilder();
        // The resulting shape is protocol + host +
        // "/mobile/html/mobile/trainActivity.index.do?eln_session_id=" + session id +
        // "#/create_quick_vote/" + activity id, so the activity id travels in the fragment rather
        // than the query.
        url.append(GlobalH5UrlDefine.wxProtocol)
                .append(AppEnvConstants.INSTANCE.getHost())
                .append("/mobile/html/mobile/trainActivity.index.do?eln_session_id=")
                .append(MainApplication.getSessionId())
                .append("#/create_quick_vote/")
                .append(mActivityId);
        // 会话id不写入日志
        LogUtil.debug("url------->", "#/create_quick_vote/" + mActivityId);
        return url.toString();
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        X5WebView x5WebView = findViewById(R.id.tam_launch_vote_webview);
        if (x5WebView != null) {
            x5WebView.loadUrl(getUrl());
            // The page script must use exactly the name "mobile_android" to reach publishVote;
            // only methods annotated @JavascriptInterface are exposed to it.
            x5WebView.addJavascriptInterface(this, "mobile_android");
        }
    }

    /**
     * 发起完投票后的发布投票信息js回调
     *
     * @param materialId 发布投票id
     * @param actMatType 发布内容类型
     * @param actMatId   活动素材id
     */
    @JavascriptInterface
    public void publishVote(String materialId, String actMatType, String actMatId) {
        // The three ids are returned under the keys "materialId", "voteType" and "actMatId"; the
        // caller reads them when this screen finishes.
        Intent intent = new Intent(TamLaunchVoteActivity.this, EimChatActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("voteType", actMatType);
        intent.putExtra("actMatId", actMatId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
