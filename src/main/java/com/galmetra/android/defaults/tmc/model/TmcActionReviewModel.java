/*
 * Sends three separate requests through TmcService (removing a selected course, reading the user's
 * available score, and unlocking a course item) and reports each outcome to the presenter given in
 * the constructor through a matching success or failed method. Every request passes through
 * RxJavaUtil.applySchedulersAndHandleError before subscribing. A thrown error is converted by
 * ThrowableUtil into an AppErrorInfo, and replies that are null, false or empty are also reported
 * as failures with a message from string resources. None of the subscriptions is kept, and
 * detachModel has an empty body.
 */
package com.galmetra.android.defaults.tmc.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.presenter.TmcActionReviewPresenter;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.GlobalData;

import rx.Observer;

public class TmcActionReviewModel extends BaseMVPModel {

    private TmcActionReviewPresenter mTmcActionReviewPresenter;

    /**
     * Constant names must match the plain strings returned by the unlock request, since onNext
     * compares them with name(); renaming a constant changes which reply it matches.
     */
    private enum UnlockResult {
        SUCCESS,
        FAILURE,
        NO_NEED;
    }

    public TmcActionReviewModel(TmcActionReviewPresenter tmcActionReviewPresenter) {
        mTmcActionReviewPresenter = tmcActionReviewPresenter;
    }

    /**
     * 删除选中的学习课程
     *
     * @param courseId 课程ID
     */
    public void removeSelectMicroCourse(String courseId) {
        ServiceManager.getService(TmcService.class)
                .removeSelectedCourse(courseId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTmcActionReviewPresenter.removeSelectMicroCourseFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a non-null true counts as success. A null or false reply goes to
                        // the failed path with the delete-failed message, just as a network error
                        // does.
                        if (aBoolean != null && aBoolean) {
                            mTmcActionReviewPresenter.removeSelectMicroCourseSuccess();
                        } else {
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            appErrorInfo.setCause(ResourcesUtils.getString(R.string.tmc_delete_course_failed));
                            mTmcActionReviewPresenter.removeSelectMicroCourseFailed(appErrorInfo);
                        }
                    }
                });
    }

    /**
     * 获取用户当前可用著游币
     */
    public void getUserAvailableScore() {
        ServiceManager.getService(TmcService.class)
                .loadUserCurrentIntegral()
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Double>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTmcActionReviewPresenter.getUserAvailableScoreFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(Double aDouble) {
                        // A null score is reported as a failure rather than passed on, so
                        // getUserAvailableScoreSuccess always receives a real number.
                        if (aDouble != null) {
                            mTmcActionReviewPresenter.getUserAvailableScoreSuccess(aDouble);
                        } else {
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            // The message resource is formatted with the value from
                            // GlobalData.getInstance().getCredit(), read at the moment the reply
                            // arrives.
                            appErrorInfo.setCause(ResourcesUtils.getString(R.string.tmc_unlock_get_availabe_score_null, GlobalData.getInstance().getCredit()));
                            mTmcActionReviewPresenter.getUserAvailableScoreFailed(appErrorInfo);
                        }
                    }
                });
    }

    /**
     * 解锁知识
     *
     * @param courseId     课程ID
     * @param unlockCredit 用户解锁消耗的著游币
     * @param itemId       解锁知识点ID
     */
    public void unlockCourseItem(String courseId, Double unlockCredit, String itemId) {
        // unlockCredit is sent unchanged and is not checked here against the score from
        // getUserAvailableScore, so the reply string alone decides the outcome.
        ServiceManager.getService(TmcService.class)
                .unlockCourseItem(courseId, unlockCredit, itemId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTmcActionReviewPresenter.unlockCourseItemFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(String s) {
                        //解锁成功[SUCCESS], 获取用户当前可用著游币不够[FAILURE], 成功但知识点已解锁或不需要解锁[NO_NEED]
                        if (StringUtils.isNotEmpty(s)) {
                            // SUCCESS and NO_NEED both go to unlockCourseItemSuccess, only with
                            // different message text, while FAILURE goes to
                            // unlockCourseItemFailed. For example, a reply of "NO_NEED" reports
                            // success with the no-need message. A non-empty reply matching none of
                            // the three names, such as a lowercase "success", triggers no
                            // presenter call at all.
                            if (UnlockResult.SUCCESS.name().equals(s)) {
                                mTmcActionReviewPresenter.unlockCourseItemSuccess(ResourcesUtils.getString(R.string.tmc_unlock_success));
                            } else if (UnlockResult.FAILURE.name().equals(s)) {
                                AppErrorInfo appErrorInfo = new AppErrorInfo();
                                // Uses the same credit-formatted message pattern as the score
                                // request, with the unlock-failure resource.
                                appErrorInfo.setCause(ResourcesUtils.getString(R.string.tmc_unlock_failure, GlobalData.getInstance().getCredit()));
                                mTmcActionReviewPresenter.unlockCourseItemFailed(appErrorInfo);
                            } else if (UnlockResult.NO_NEED.name().equals(s)) {
                                mTmcActionReviewPresenter.unlockCourseItemSuccess(ResourcesUtils.getString(R.string.tmc_unlock_no_need));
                            }
                        } else {
                            // A null or empty reply is treated as a generic unlock failure,
                            // separate from the FAILURE reply.
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            appErrorInfo.setCause(ResourcesUtils.getString(R.string.tmc_unlock_failed));
                            mTmcActionReviewPresenter.unlockCourseItemFailed(appErrorInfo);
                        }
                    }
                });
    }

    /**
     * The body is empty: nothing is unsubscribed, and unlike TmcCourseSummaryModel the base-class
     * detachModel is not invoked.
     */
    @Override
    protected void detachModel() {

    }
}
