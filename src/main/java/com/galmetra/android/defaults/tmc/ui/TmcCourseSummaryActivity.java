/*
 * Shows a course's summary as a web page and sends the learner on from it. The course id comes
 * from the launching intent and is read before the base activity is created. That id is used in
 * the page URL and in every presenter call. The page calls back into the activity through a
 * JavaScript bridge, which asks the presenter for the course. The presenter answers through
 * navigationToNextPage, which opens either the review screen or the multitask and details screen
 * and closes this one.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseWebViewMVPActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.presenter.TmcCourseSummaryPresenter;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.defaults.tmc.view.TmcCourseSummaryView;
import com.galmetra.lib.base.constant.AppEnvConstants;

/**
 * 微课程概要
 */
public class TmcCourseSummaryActivity extends BaseWebViewMVPActivity<TmcCourseSummaryPresenter>
implements TmcCourseSummaryView{

    /**
     * Set once in initData from the "courseId" extra, then read by the page URL, the JavaScript
     * callback, loadData and navigationToNextPage.
     */
    private String courseId;

    /**
     * Name under which the bridge object is exposed to page scripts, so the page calls it as
     * mobile_android.enterTinyCourseTask(...).
     */
    public static final String JSOBJECTNAME = "mobile_android";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that courseId is already set before any setup the base
        // class does during its own onCreate.
        init();
        super.onCreate(savedInstanceState);
    }

    private void init() {
        initData();
    }

    @Override
    protected View initTitleLayout() {
        LayoutInflater localLayoutInflater = LayoutInflater.from(this);
        View mCustomTitleView = localLayoutInflater.inflate(R.layout.tmc_course_summary, null);
        initFinishBtn((TextView)mCustomTitleView.findViewById(R.id.return_btn));
        return mCustomTitleView;
    }

    @Override
    protected void initWebView(X5WebView webView) {

        // The URL is the protocol plus the environment host, with the session id as a query
        // parameter and the course id in the part after #, which browsers do not send to the
        // server.
        webView.loadUrl(GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost()
                + "/mobile/html/mobile/tmCourse.index.do?eln_session_id="
                + MainApplication.getSessionId() + "#/sgwk/viewDetails/" + this.courseId);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 背景透明
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Anonymous subclass of the empty marker interface; only methods marked
        // @JavascriptInterface can be called from page scripts, so that annotation must stay on
        // enterTinyCourseTask.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @JavascriptInterface
            public void enterTinyCourseTask(boolean isSelected) {
                // true calls getMultitaskCourse and false calls selectAndGetCourse; both pass this
                // screen's course id.
                if (isSelected) {
                    mPresenter.getMultitaskCourse(courseId);
                } else {

                    mPresenter.selectAndGetCourse(courseId);
                }

            }

        }, JSOBJECTNAME);

    }

    @Override
    protected TmcCourseSummaryPresenter initPresenter() {
        return new TmcCourseSummaryPresenter(this);
    }

    private void initData() {
        courseId = getIntent().getStringExtra("courseId");
    }

    public void loadData() {
        mPresenter.loadData(courseId);
    }

    @Override
    public void navigationToNextPage(TimeMicroCourse timeMicroCourse) {

        // Both branches finish this activity, so Back from the next screen does not return to the
        // summary. A completed course goes to the review screen with its title and id. Otherwise
        // the whole course object is passed, and FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // details activity in the task by closing the activities above it.
        if (TmcUtil.isCompleteAllCourse(timeMicroCourse)) {
                Intent intent = new Intent(this, TmcActionReviewActivity.class);
                intent.putExtra("courseName", timeMicroCourse.getCourseTitle());
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                finish();
        }else {
            //更多内容
            Intent intent = new Intent();
            intent.setClass(this, TmcCourseMultitaskAndDetailsActivity.class);
            intent.putExtra("TimeMicroCourse", timeMicroCourse);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            System.out.println("------------onconfig");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//land

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//port

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty marker type that only gives the bridge object a named type; it declares no methods
     * itself.
     */
    interface WebViewJavaScriptFunction {

    }
}
