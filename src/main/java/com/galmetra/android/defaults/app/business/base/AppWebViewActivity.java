/*
 * Hosts a business web page (course selection, exams, knowledge and the like) in an X5 web view
 * below a native header, driven by the "url", "title", "appCode" and related intent extras read
 * before the base class is created. Each finished page load records its URL, may copy the page
 * title into the header, and decides from URL fragments whether the share button and the rule text
 * are shown. Clicks on those header views, the back key and the finish button call JavaScript
 * functions on the page or show confirm dialogs for exam pages. A handler turns numbered messages
 * into native screens, while pause, restart and resume reload, go back or notify the page
 * depending on its URL and title.
 */
package com.galmetra.android.defaults.app.business.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.x5.TbcJavascriptInterface;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendShareActivity;
import com.galmetra.android.defaults.dm.ui.DmCourseDetailActivity;
import com.galmetra.android.defaults.els.ui.ElsScoPlayerActivity;
import com.galmetra.android.defaults.km.ui.KnowledgeDownloadActivity;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.PermissionUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * app业务将项目业务比如选课,考试以webview的形式进行开发
 *
 */
public class AppWebViewActivity extends BaseWebViewActivity implements View.OnClickListener {
    /**
     * Static, so shared by every instance; in onPageFinished the value "WorkCircle" keeps the
     * share button hidden whatever the URL.
     */
    public static String FROM;

    /**
     * Static, set from the "popularizeId" extra each time an instance reads its intent.
     */
    public static String channelId;

    public static String channel;

    /**
     * Static flag: when true at onResume, the page's share-success callback is run once and the
     * flag is cleared, so a later resume does not repeat it.
     */
    public static boolean shareConfirm = false;


    //网页的标题
    private String title;

    /**
     * Comes from the "show_native_head" extra, defaulting to true; false hides the native title
     * bar in initTitleLayout.
     */
    private boolean isShowNativeHead = true;

    /**
     * 网页的路径
     */
    private String url;

    /**
     * Header share button: hidden at inflation, shown by onPageFinished for knowledge, question
     * and topic URLs, and also handed to the JavaScript bridge.
     */
    private ImageView tbcImgButton;

    /**
     * URL of the last page that finished loading, empty until the first load ends; onPause and
     * onClick read it as the current page, while url keeps the starting address.
     */
    private String detailUrl;

    TextView mTextView;
    X5WebView mWebView;
    private TextView right_text;
    /**
     * getStringExtra can replace the "" default with null, which is why its uses check for null or
     * compare from the literal side.
     */
    private String mAppcode = "";
    /**
     * When true and no title came in the intent, every finished page writes its own title into the
     * header.
     */
    private boolean isOnPageFinishedChangeWebTitle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Secure-window flag for the fixed code "up_my_course"; initData may add a second one for
        // the intent's appCode.
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        detailUrl = "";
        // Intent data and the handler are set up before super.onCreate, so title, url,
        // isShowNativeHead and handler already hold their values for anything the base class does
        // while it is created.
        initData();
        initHandler();
        super.onCreate(savedInstanceState);
    }

    private void initHandler() {
        handler = new Handler(Looper.myLooper()) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                // msg.obj must match the code: a String id for 100 and 101, a Pair of course id
                // and sco id for 102, a Pair of operation type and sign id for 105, and a
                // ColleagueShare for 106 and 107.
                switch (msg.what) {
                    case 100:
                        String knowledgeId = (String) msg.obj;
                        Intent dmCourseDetailIntent = new Intent();
                        dmCourseDetailIntent
                                .setClass(AppWebViewActivity.this, KnowledgeDownloadActivity.class);
                        dmCourseDetailIntent.putExtra("knowledgeId", knowledgeId);
                        // Request code 100 is picked up in onActivityResult, which records the
                        // knowledge-download novice task on RESULT_OK.
                        startActivityForResult(dmCourseDetailIntent, 100);
                        break;
                    case 101:
                        String courseId = (String) msg.obj;
                        Intent dmCourseDetailOpenIntent = new Intent();
                        dmCourseDetailOpenIntent
                                .setClass(AppWebViewActivity.this, DmCourseDetailActivity.class);
                        dmCourseDetailOpenIntent.putExtra("courseId", courseId);
                        startActivity(dmCourseDetailOpenIntent);
                        break;
                    case 102:
                        Intent elsScoPlayerIntent = new Intent();
                        Pair<String, String> courseScoMap = (Pair<String, String>) msg.obj;
                        elsScoPlayerIntent.setClass(AppWebViewActivity.this, ElsScoPlayerActivity.class);
                        elsScoPlayerIntent.putExtra("courseId", courseScoMap.first);
                        elsScoPlayerIntent.putExtra("sco_id", courseScoMap.second);
                        // Request code 103 has no branch in onActivityResult, so the player's
                        // result only reaches the superclass.
                        startActivityForResult(elsScoPlayerIntent, 103);
                        break;
                    case 105:
                        // The message is recycled once handled, so its pair is kept before the permission answer.
                        Pair<String, String> signMap = (Pair<String, String>) msg.obj;
                        // The QR screen opens only from the permission callback, so nothing starts
                        // if camera access is not granted.
                        PermissionUtils.INSTANCE.requestCamera(() -> {
                            Intent signIntent = new Intent();
                            signIntent.setClass(AppWebViewActivity.this, QRCodeMainActivity.class);
                            signIntent.putExtra("optType", signMap.first);
                            signIntent.putExtra("signId", signMap.second);
                            startActivity(signIntent);
                            return null;
                        });

                        break;

                    case 106:
                        ColleagueShare colleagueShare = new ColleagueShare();
                        colleagueShare = (ColleagueShare) msg.obj;
                        Intent toSendShareActivity = new Intent(AppWebViewActivity.this,
                                DisColleagueSendShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareKmDetail", colleagueShare);
                        toSendShareActivity.putExtras(bundle);
                        startActivity(toSendShareActivity);
                        break;

                    case 107:
                        Intent toSendShareActivity4Course = new Intent(AppWebViewActivity.this,
                                DisColleagueSendShareActivity.class);
                        ColleagueShare colleagueShare4Course = new ColleagueShare();
                        colleagueShare4Course = (ColleagueShare) msg.obj;
                        Bundle bundle4Course = new Bundle();
                        bundle4Course.putSerializable("shareKmDetail", colleagueShare4Course);
                        toSendShareActivity4Course.putExtras(bundle4Course);
                        startActivity(toSendShareActivity4Course);
                        break;
                    case 109:
                        // Sent by onPause when the last finished page is an exam paper; it runs
                        // the page's cutScreen.count() and then reaches the default break.
                        mWebView.loadUrl("javascript:cutScreen.count()");
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected View initTitleLayout() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View titleLayout = inflater.inflate(R.layout.app_webview, null);
        RelativeLayout titleRl = titleLayout.findViewById(R.id.app_webview_title_layout);
        // GONE rather than INVISIBLE, so a hidden header leaves no blank space.
        titleRl.setVisibility(isShowNativeHead ? View.VISIBLE : View.GONE);
        initFinishBtn(titleLayout.findViewById(R.id.return_btn));
        mTextView = titleLayout.findViewById(R.id.app_webview_title_tv);
        if (null != mTextView && StringUtils.isNotEmpty(title)) {
            mTextView.setText(title);
        }
        // Both header action views start hidden and listen through onClick; only onPageFinished
        // makes them visible.
        tbcImgButton = (ImageView) titleLayout.findViewById(R.id.right_btn);
        tbcImgButton.setVisibility(View.GONE);
        tbcImgButton.setOnClickListener(this);

        right_text = (TextView) titleLayout.findViewById(R.id.right_text);
        right_text.setVisibility(View.GONE);
        right_text.setOnClickListener(this);
        return titleLayout;
    }

    @Override
    protected TextView showPageTitle() {
        // When the intent gave a fixed title, no text view is returned, so the caller has nowhere
        // to put page titles; otherwise the header text view is returned.
        return StringUtils.isNotEmpty(title) ? null : mTextView;
    }

    public void setOnPageFinishedChangeWebTitle(boolean isOnPageFinishedChangeWebTitle) {
        this.isOnPageFinishedChangeWebTitle = isOnPageFinishedChangeWebTitle;
    }

    @Override
    protected void initWebView(X5WebView webView) {
        mWebView = webView;

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mTextView is read without a null check here, so initTitleLayout must have run
                // before any page finishes.
                if (isOnPageFinishedChangeWebTitle && StringUtils.isEmpty(title)) {
                    mTextView.setText(view.getTitle());
                }
                detailUrl = url;
                // The study-bill entrance page returns before the button logic, so both header
                // views keep whatever visibility the previous page left.
                if (url.contains("studybill2018Entrance.do")) {
                    return;
                }
                // Example: a URL containing "rankWeekActive.do" with the TBC_COIN function
                // released shows the rank-rule text; any other URL hides it.
                if (url.contains("rankWeekActive.do") &&
                        FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)) {
                    right_text.setVisibility(View.VISIBLE);
                    right_text.setText(R.string.rank_list_rule);
                } else {
                    right_text.setVisibility(View.GONE);
                }
                if (StringUtils.isNotBlank(FROM) && FROM.equals("WorkCircle")) {
                    tbcImgButton.setVisibility(View.GONE);
                } else if (url.contains("toKnowledgeView") || (url.contains("knowledgeId") && !url.contains("toGrade"))) {
                    tbcImgButton.setVisibility(View.VISIBLE);
                } else if (url.contains("toQuestionDetail") || url.contains("toTopic/")) {
                    tbcImgButton.setVisibility(View.VISIBLE);
                } else {
                    tbcImgButton.setVisibility(View.GONE);
                }
            }

        });

        //考试和个人知识页面禁止复制
        if (null != mAppcode &&
                (0 == mAppcode.compareTo("ems_my_exam") || 0 == mAppcode.compareTo("km_user"))
        ) {
            // compareTo returning 0 means the strings are equal, so copying is turned off only for
            // these two exact app codes.
            setAllowCopy(false);
        }

        mWebView.loadUrl(url);
        // The bridge is exposed to page scripts as "mobile_android" and gets the header title and
        // share button, so page code can change them.
        mWebView.addJavascriptInterface(new TbcJavascriptInterface(AppWebViewActivity.this, mWebView).setTitleTextView(
                mTextView).setRightImageView(tbcImgButton), "mobile_android");
        LogUtil.debug("Url--->>>", mWebView.getUrl());
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // The extra's key is whatever the static field holds when this line runs.
        channel = intent.getStringExtra(channel);
        channelId = intent.getStringExtra("popularizeId");
        isShowNativeHead = intent.getBooleanExtra("show_native_head", true);
        FROM = intent.getStringExtra(FROM);

        mAppcode = intent.getStringExtra("appCode");
        // A non-empty app code gets its own secure-window flag on top of the fixed one added in
        // onCreate.
        if (StringUtils.isNotEmpty(mAppcode))
            AppCommonUtil.addWindowFlagSecure(getWindow(), mAppcode);
    }

    @Override
    protected void onPause() {
        if (null != mWebView) {
            mWebView.onPause();
        }
        super.onPause();
        // Example: detailUrl ".../exam/myExamPaper.do?examId=7" contains both fragments, so
        // message 109 is queued and handled after onPause returns.
        if (StringUtils.isNotEmpty(detailUrl) && detailUrl.contains("examId") &&
                detailUrl.contains("exam/myExamPaper")) {
            handler.sendEmptyMessage(109);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is detached from its parent before destroy, so the layout no longer holds a
            // web view that has been destroyed.
            ViewParent viewParent = mWebView.getParent();
            if (null != viewParent) {
                ((ViewGroup) viewParent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != mWebView) {
            String originalUrl = mWebView.getOriginalUrl();
            // Personal knowledge, exam paper and exam transition pages are never reloaded on
            // restart, so their in-page state is kept.
            if (StringUtils.isNotBlank(originalUrl) &&
                    !originalUrl.contains("#/myKm") &&
                    !originalUrl.contains("/myExamPaper.do") &&
                    !originalUrl.contains("/myExam/examTrans")) {
                // A publish page with "face" in its URL is left as it is on return.
                if (originalUrl.contains("#/myWb") && originalUrl.contains("publish") &&
                        originalUrl.contains("face")) {
                    return;
                }
                if (!originalUrl.contains("mto/studyPoint1707") &&
                        !originalUrl.contains("#/toQuestionDetail") &&
                        !originalUrl.contains("/km/kmView.do")) {
                    // Class-circle pages and camera pages ("eln_camera=true") are also left
                    // untouched after returning from another screen.
                    if ("班级圈".equals(webView_title)) {
                        return;
                    }
                    if (originalUrl.contains("eln_camera=true")) {
                        return;
                    }
                    // Example: a "tmsDetail" URL titled "我的面授" only reloads, while any other URL
                    // reaching this point first steps back one history entry and then reloads that
                    // page.
                    if (originalUrl.contains("tmsDetail") && "我的面授".equals(webView_title)) {
                        mWebView.reload();
                    } else {
                        mWebView.goBack();
                        mWebView.reload();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // Posting the reload puts it on the view's message queue, so it runs after onResume
            // has finished rather than inside it.
            if ("课程详情".equals(webView_title)) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.reload();
                    }
                });
            }
            if (shareConfirm) {
                mWebView.loadUrl("javascript:studyBillShareColleagueSuccessCallback()");
                shareConfirm = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.right_btn) {
            // The share function depends on both the starting url and the last finished page; if
            // neither the KM nor the QA rules match, the click does nothing.
            if (url.contains("myKm") || url.contains("myTms") ||
                    "km_user".equals(mAppcode) || detailUrl.contains("/km/")) {
                mWebView.loadUrl("javascript:KM.share()");
            } else if (url.contains("myQa") || detailUrl.contains("/toQuestionDetail/")) {
                mWebView.loadUrl("javascript:QA.share()");
            }
        } else if (viewId == R.id.right_text) {
            // Tests the starting url, not detailUrl, so the rule link only works when the activity
            // was opened on the rank page.
            if (url.contains("rankWeekActive.do")) {
                mWebView.loadUrl("javascript:rankRule()");
            }
        }
    }

    @Override
    protected void initFinishBtn(View finishBtn) {
        if (null != finishBtn) {
            finishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On an exam paper page the header back button asks for confirmation instead
                    // of closing the activity.
                    if (mWebView != null && mWebView.getUrl().contains("myExamPaper.do")) {
                        showExamBackTipDialog();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 点击返回可以返回到历史访问的页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled; with no web view the event goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mWebView != null) {
                String url = mWebView.getUrl();
                if (url.contains("myExamPaper.do")) {
                    showExamBackTipDialog();
                } else {
                    if (mWebView.canGoBack()) {
                        // These in-app routes close the activity even when history exists, instead
                        // of going back inside the page.
                        if (url.contains("#/viewCommon/tiny_exam") ||
                                url.contains("#/viewCommon/tiny_survey") ||
                                url.contains("#/viewCommon/tiny_evaluate") ||
                                url.contains("#/user_view_exam_rank")) {
                            finish();
                        } else if (url.contains("oem/loadQuestion.do") &&
                                url.contains("hasFinished=false")) {
                            new MaterialDialogUtils(mContext).message(R.string.evaluation_exit_tips)
                                    .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.app_ok_2, R.color
                                            .red_remind), new MaterialDialogUtils.DialogCallback4Java() {

                                        @Override
                                        public void invoke(MaterialDialog dialog) {
                                            mWebView.goBack();
                                        }
                                    }.createDialogCallback())
                                    .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.app_cancel,
                                                    R.color.gray_9))
                                    .show();
                        } else {
                            mWebView.goBack();
                        }
                    } else {
                        finish();
                    }
                    // Runs after any back handling except the exam dialog, so the share button is
                    // hidden until the next page finish shows it again.
                    tbcImgButton.setVisibility(View.GONE);
                }
                // Returning true consumes the back key, so the system never finishes the activity
                // on its own here.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExamBackTipDialog() {
        new TbcDialog.Builder()
                .context(this)
                .setContent(R.string.exam_back_submit_tips)
                .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String btnString, int position, Dialog dialog) {
                        // Buttons are listed as cancel then confirm, so position 1 is confirm;
                        // cancel triggers no page call here.
                        if (position == 1) {
                            //点击确定,处理异常结束事件
                            mWebView.loadUrl("javascript:T.resultDetailSave(true)");
                        }
                    }
                })
                .setShadow(true)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Novice tasks are recorded only on RESULT_OK; request 108 marks knowledge sharing and
        // 100, the download screen started by handler message 100, marks knowledge download.
        if (resultCode == RESULT_OK) {
            if (requestCode == 108) {
                //分享知识
                NoviceTaskUtil.noviceTaskCompleted(this, "TASK_KM_SHARE", "km_user");
            } else if (requestCode == 100) {
                //下载知识
                NoviceTaskUtil.noviceTaskCompleted(this, "TASK_KM_DOWNLOAD", "km_user");
            }
        }
    }
}
