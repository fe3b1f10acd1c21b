/*
 * Mediates between TaskMainView and TaskMainModel when a micro course is opened from the task
 * list. getMultitaskCourseInfo shows progress and starts the model request; the model then calls
 * back into the success, failed or error method, and each of them hides the progress before
 * acting.
 */
package com.galmetra.android.defaults.tdlist.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tdlist.model.TaskMainModel;
import com.galmetra.android.defaults.tdlist.view.TaskMainView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.util.TmcUtil;

public class TaskMainPresenter extends BaseMVPPresenter<TaskMainView, TaskMainModel> {

    public TaskMainPresenter(TaskMainView taskMainView) {
        attachView(taskMainView);
    }

    @Override
    protected TaskMainModel initModel() {
        return new TaskMainModel(this);
    }

    public void getMultitaskCourseInfo(String resourceId){
        mView.showProgress();
        mModel.getMultitaskCourse(resourceId);
    }

    public void getMultitaskCourseSuccess(TimeMicroCourse timeMicroCourse){
        mView.hideProgress();
        // A course with every part complete opens the review screen; any other course opens the
        // multitask details screen.
        if (TmcUtil.isCompleteAllCourse(timeMicroCourse)) {
            mView.navigationToTmcActionReviewActivity(timeMicroCourse);
        } else {
            mView.navigationToTmcCourseMultitaskAndDetailsActivity(timeMicroCourse);
        }
    }

    public void getMultitaskCourseFailed(){
        mView.hideProgress();
        // A failed result carries no server error, so a local AppErrorInfo is built with a fixed
        // code and cause.
        AppErrorInfo appErrorInfo = new AppErrorInfo();
        appErrorInfo.setErrorCode("error data");
        appErrorInfo.setCause("数据不正确");
        mView.showErrorMessage(appErrorInfo);
    }

    public void getMultitaskCourseError(AppErrorInfo appErrorInfo){
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }
}
