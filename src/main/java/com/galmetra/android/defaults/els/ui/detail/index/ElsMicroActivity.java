/*
 * Shows one micro-course resource in an X5 web view on a portrait screen, building the page
 * address from launch extras and the app session. onCreate reads the extras before building the
 * view, because initView uses them for the title and the URL. The isFinish flag makes the close
 * button and the back key ask the page to run exitH5Study() instead of closing the screen
 * directly. initView sets the flag, and onPageFinished sets it again after each load. A shared
 * PreventCheatIntervalUtil countdown starts on creation, pauses and resumes with the screen and
 * the verify popup, and is destroyed with the activity.
 */
package com.galmetra.android.defaults.els.ui.detail.index;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.bean.EventFinishCourseAct;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.PreventCheatIntervalUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class ElsMicroActivity extends BaseAppCompatActivity {


    /**
     * Values of the launch extras. initData overwrites these empty defaults, and getStringExtra
     * yields null for any missing extra, so each may end up null.
     */
    private String courseId = "";
    private String scoId = "";
    private String createCorpCode = "";
    private String resourceType = "";
    private String microType = "";
    private String resourceTitle = "";
    private String launchFileId = "";

    /**
     * Extra keys read by initData; a caller must put each value under the same key.
     */
    public static String COURSE_ID = "courseId";
    public static String SCO_ID = "scoId";
    public static String CREATE_CORPCODE = "createCorpCode";
    public static String RESOURCE_TYPE = "resourceType";
    public static String RESOURCE_TITLE = "resourceTitle";
    public static String LAUNCHFILE_ID = "launchFileId";

    private X5WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * When true, closing goes through the page's exitH5Study() script rather than finish().
     */
    private boolean isFinish;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        setContentView(R.layout.activity_els_micro);
        // Order matters: initData must run before initView, which reads resourceTitle and
        // resourceType and builds the URL from the other extras.
        initCloseBtn();
        initData();
        initView();
        // Starts the shared countdown with three callbacks. The first runs when the check popup
        // appears and logs, then pauses the countdown. The second runs after successful
        // verification and logs, then resumes it. The third runs on logout: it logs, posts
        // EventFinishCourseAct on the default EventBus for any subscribed screens, and closes this
        // one.
        PreventCheatIntervalUtil.getUtil().startPreventCheatCountdown(
                mContext,
                () -> {
                    StudyLogUtils.saveStudyLog("PREVENT_CHEAT_POPUP");
                    PreventCheatIntervalUtil.getUtil().pause();
                    return true;
                },
                () -> {
                    StudyLogUtils.saveStudyLog("PREVENT_CHEAT_VERIFY_SUCCESS");
                    PreventCheatIntervalUtil.getUtil().resume();
                    return null;
                },
                () -> {
                    StudyLogUtils.saveStudyLog("PREVENT_CHEAT_LOGOUT");
                    EventBus.getDefault().post(new EventFinishCourseAct());
                    finish();
                    return null;
                }
        );
    }

    private void initCloseBtn() {
        TextView textView = findViewById(R.id.return_btn);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the back key, the close button skips web history: with isFinish set
                    // it only triggers exitH5Study() in the page, otherwise it finishes the
                    // activity.
                    if (ElsMicroActivity.this.isFinish) {
                        mWebView.loadUrl("javascript:exitH5Study()");
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    private void initView() {
        isFinish = true;
        titleText = (TextView) findViewById(R.id.els_micro_web_title_tv);
        if (StringUtils.isNotEmpty(resourceTitle)) {
            titleText.setText(resourceTitle);
        }
        mProgressBar = (ProgressBar) findViewById(R.id.els_micro_web_progressbar);
        mWebView = (X5WebView) findViewById(R.id.els_micro_web);

        WebSettings webSetting = mWebView.getSettings();
        // JavaScript must stay enabled for the page's own scripts and for the exitH5Study() calls
        // made through loadUrl.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);

        microType = getType(resourceType);

        // The query carries the session, corp code, app version and course id, and the hash route
        // holds the mapped type followed by course, SCO, launch file and corp code. Example: type
        // EXAM, course c1, SCO s1, file f1, corp k gives
        // "#mobileMicroCourse/answerIndex/tiny_exam/c1/s1/f1/k". A null extra is appended as the
        // text "null".
        StringBuilder builder = new StringBuilder();
        builder.append("https://");
        builder.append(AppEnvConstants.INSTANCE.getHost());
        builder.append(GlobalH5UrlDefine.microUrl);
        builder.append("?eln_session_id=" + MainApplication.getSessionId());
        builder.append("&corp_code=" + MainApplication.getCorpCode());
        builder.append("&cloud_version=" + AppInfoUtil.getVersionName());
        builder.append("&mobileType=android");
        builder.append("&courseId=" + courseId);
        builder.append("#mobileMicroCourse");
        builder.append("/" + microType);
        builder.append("/" + courseId);
        builder.append("/" + scoId);
        builder.append("/" + launchFileId);
        builder.append("/" + createCorpCode);

        // the session id is masked so it never reaches the log
        LogUtil.debug("okhttpurlElsMicroActivity==", builder.toString()
                .replace("eln_session_id=" + MainApplication.getSessionId(), "eln_session_id=***"));
        mWebView.loadUrl(builder.toString());

        mWebView.setWebChromeClient(new ProgressBarWebChromeClient());
        // Exposes a TbcJavascriptInterface to page scripts under the name mobile_android.
        mWebView.addJavascriptInterface(new TbcJavascriptInterface(this, mWebView), "mobile_android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                ElsMicroActivity.this.isFinish = true;
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra(COURSE_ID);
        scoId = intent.getStringExtra(SCO_ID);
        createCorpCode = intent.getStringExtra(CREATE_CORPCODE);
        resourceType = intent.getStringExtra(RESOURCE_TYPE);
        resourceTitle = intent.getStringExtra(RESOURCE_TITLE);
        launchFileId = intent.getStringExtra(LAUNCHFILE_ID);
    }


    /**
     * Maps a resource type to its route segment. Known types get fixed paths; for example,
     * QUESTIONNAIRE gives "answerIndex/tiny_survey". Any other value, such as "VIDEO", is returned
     * unchanged. A null argument throws NullPointerException at the switch.
     */
    private String getType(String resourceType) {
        String type = resourceType;
        switch (resourceType) {
            case "MICRO_COURSE":
                type = "content";
                break;
            case "MICRO_WEBSITE":
                type = "microWebsite/micro_website";
                break;
            case "QUESTIONNAIRE":
                type = "answerIndex/tiny_survey";
                break;
            case "EXAM":
                type = "answerIndex/tiny_exam";
                break;
            case "EVALUATION":
                type = "answerIndex/tiny_evaluate";
                break;
            default:
                break;
        }
        return type;

    }

    /**
     * Drives the progress bar from the web view's load progress, which runs from 0 to 100, and
     * hides the bar once a load reports 100.
     */
    private class ProgressBarWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            mProgressBar.setProgress(progress);
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, progress);
        }
    }

    @Override
    protected void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
        // The countdown's resume here is paired with its pause in onPause, so it follows the
        // screen's foreground state.
        PreventCheatIntervalUtil.getUtil().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventCheatIntervalUtil.getUtil().pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and routed through finishPage; every other key falls through
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is detached from its parent and its children are removed before
            // destroy(). The countdown is destroyed after super.onDestroy().
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
        PreventCheatIntervalUtil.getUtil().destroy();
    }


    /**
     * Back order: first step back in web history. When no history is left and isFinish is set, ask
     * the page to exit via exitH5Study(). Otherwise close the activity.
     */
    private void finishPage() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (isFinish) {
            mWebView.loadUrl("javascript:exitH5Study()");
        } else {
            finish();
        }
    }
}
