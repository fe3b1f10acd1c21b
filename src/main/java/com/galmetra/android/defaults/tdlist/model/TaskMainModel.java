/*
 * Fetches a time micro course by id through TmcService and reports the outcome to the presenter
 * that created this model. getMultitaskCourse keeps the resulting subscription in mSubscription
 * and routes results into three presenter callbacks: success for a course with at least one course
 * item, failed for a null course or an empty item list, and error for a thrown failure converted
 * to AppErrorInfo.
 */
package com.galmetra.android.defaults.tdlist.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tdlist.presenter.TaskMainPresenter;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

import rx.Observer;

public class TaskMainModel extends BaseMVPModel {
    private TaskMainPresenter mTaskMainPresenter;

    public TaskMainModel(TaskMainPresenter taskMainPresenter){
        mTaskMainPresenter = taskMainPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    public void getMultitaskCourse(String courseId){
        mSubscription = ServiceManager.getService(TmcService.class).findTmCourseByCourseId(courseId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<TimeMicroCourse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mTaskMainPresenter.getMultitaskCourseError(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(TimeMicroCourse timeMicroCourse) {
                        // Example: a course whose getCourseItems() is empty goes to
                        // getMultitaskCourseFailed, not to success.
                        if (timeMicroCourse != null && ListUtil.isNotEmptyList(timeMicroCourse.getCourseItems())){
                            mTaskMainPresenter.getMultitaskCourseSuccess(timeMicroCourse);
                        }else {
                            mTaskMainPresenter.getMultitaskCourseFailed();
                        }

                    }
                });
    }

}
