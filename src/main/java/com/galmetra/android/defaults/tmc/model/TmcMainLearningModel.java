/*
 * Fetches one course by id for the main learning screen and reports the outcome to the presenter
 * it was built with. The presenter calls getMultitaskCourse, and the service call's result comes
 * back through the Observer, which picks one of three presenter callbacks: error, success or
 * failed. The subscription is kept in the field inherited from BaseMVPModel, and each new request
 * replaces it.
 */
package com.galmetra.android.defaults.tmc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.presenter.TmcMainLearningPresenter;

import rx.Observer;

public class TmcMainLearningModel extends BaseMVPModel {

    /**
     * Receives every result callback, so it must be set before any request is made.
     */
    private TmcMainLearningPresenter mTmcMainLearningPresenter;

    public TmcMainLearningModel(TmcMainLearningPresenter presenter) {
        mTmcMainLearningPresenter = presenter;
    }

    /**
     * description : 获取课程内容任务
     */

    public void getMultitaskCourse(String courseId) {
        // A course counts as usable only when it is non-null and has at least one course item. A
        // null course or an empty item list goes to the failed callback instead of success, so the
        // presenter never gets a course with nothing to show.
        mSubscription =
                ServiceManager.getService(TmcService.class)
                        .findTmCourseByCourseId(courseId)
                        .compose(RxJavaUtil.<TimeMicroCourse>applySchedulersAndHandleError())
                        .subscribe(
                                new Observer<TimeMicroCourse>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Transport or server errors are converted to AppErrorInfo
                                        // here, so the presenter handles a single error type.
                                        mTmcMainLearningPresenter.getMultitaskCourseError(
                                                ThrowableUtil.throwableToAppErrorInfo(e));
                                    }

                                    @Override
                                    public void onNext(TimeMicroCourse timeMicroCourse) {
                                        if (timeMicroCourse != null && ListUtil
                                                .isNotEmptyList(timeMicroCourse.getCourseItems())) {
                                            mTmcMainLearningPresenter
                                                    .getMultitaskCourseSuccess(timeMicroCourse);
                                        } else {
                                            mTmcMainLearningPresenter.getMultitaskCourseFailed();
                                        }
                                    }
                                });
    }
}
