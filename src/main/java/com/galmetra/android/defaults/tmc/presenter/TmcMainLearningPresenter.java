/*
 * Drives the learning entry screen. loadData shows progress and asks the model for the course. The
 * model then calls back exactly one of the three handlers, and each of them hides the progress. A
 * usable course sends the view on to either the review screen or the task and detail screen,
 * depending on whether every part of the course is complete.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.model.TmcMainLearningModel;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.defaults.tmc.view.TmcMainLearningView;

public class TmcMainLearningPresenter extends
        BaseMVPPresenter<TmcMainLearningView, TmcMainLearningModel> {

    public TmcMainLearningPresenter(TmcMainLearningView tmcMainLearningView) {
        attachView(tmcMainLearningView);
    }

    @Override
    protected TmcMainLearningModel initModel() {
        // Passes itself so the model can deliver its results back to this presenter.
        return new TmcMainLearningModel(this);
    }

    /**
     * Progress is shown before the request and hidden again in whichever callback the model fires.
     */
    public void loadData(String courseId) {
        mView.showProgress();
        mModel.getMultitaskCourse(courseId);
    }

    public void getMultitaskCourseError(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

    public void getMultitaskCourseSuccess(TimeMicroCourse timeMicroCourse) {
        mView.hideProgress();
        // A fully completed course goes straight to the review screen. Any other course opens the
        // task and detail screen.
        if (TmcUtil.isCompleteAllCourse(timeMicroCourse)) {
            mView.navigationToTmcActionReviewActivity(timeMicroCourse);
        } else {
            mView.navigationToTmcCourseMultitaskAndDetailsActivity(timeMicroCourse);
        }
    }

    /**
     * Used when the request succeeded but returned no course or no items. It builds an
     * AppErrorInfo with a fixed code and cause so the view can show it the same way as a network
     * error.
     */
    public void getMultitaskCourseFailed() {
        mView.hideProgress();
        AppErrorInfo appErrorInfo = new AppErrorInfo();
        appErrorInfo.setErrorCode("error data");
        appErrorInfo.setCause("数据不正确");
        mView.showErrorMessage(appErrorInfo);
    }
}
