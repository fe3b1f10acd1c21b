/*
 * Reads a user's evaluation record for a course and submits a new evaluation, reporting both
 * through the presenter. After a successful submit it raises the praise or unpraise count on the
 * record it was given and hands that same object back, so the caller sees updated counts without
 * another fetch. The submit subscription is kept in mEvaluateSubscription; the read request's is
 * not.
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
import com.galmetra.android.defaults.tmc.domain.UserPraiseRecord;
import com.galmetra.android.defaults.tmc.presenter.TmcEvaluatePresenter;

import rx.Observer;
import rx.Subscription;

/**
 * 课程评价页面Model
 */
public class TmcEvaluateModel extends BaseMVPModel {

  private TmcEvaluatePresenter mTmcEvaluatePresenter;

  /**
   * 课程评价
   */
  private Subscription mEvaluateSubscription;

  public TmcEvaluateModel(TmcEvaluatePresenter tmcEvaluatePresenter) {
    this.mTmcEvaluatePresenter = tmcEvaluatePresenter;
  }

  /**
   * 获取课程下用户是否评价
   *
   * @param courseId 课程id
   */
  public void getUserIsEvaluated(String courseId) {
    ServiceManager.getService(TmcService.class).findPraiseCountAndPraiseStatus(courseId)
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .subscribe(new Observer<UserPraiseRecord>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
            mTmcEvaluatePresenter.getUserIsEvaluatedFailed(appErrorInfo);
          }

          @Override
          public void onNext(UserPraiseRecord userPraiseRecord) {
            // A null record is reported as a failure with the get-data-failed message, so
            // getUserIsEvaluatedSuccess never receives null.
            if (userPraiseRecord != null) {
              mTmcEvaluatePresenter.getUserIsEvaluatedSuccess(userPraiseRecord);
            } else {
              AppErrorInfo appErrorInfo = new AppErrorInfo();
              appErrorInfo.setCause(ResourcesUtils.getString(R.string.tmc_course_evaluate_get_data_failed));
              mTmcEvaluatePresenter.getUserIsEvaluatedFailed(appErrorInfo);
            }
          }
        });
  }

  /**
   * 评价课程
   *
   * @param userPraiseRecord 用户评价记录
   */
  public void evaluateCourse(final UserPraiseRecord userPraiseRecord) {
    // The parameter is final so onNext can update the same object after the request succeeds; the
    // record sent to the server is the one later changed.
    mEvaluateSubscription = ServiceManager.getService(TmcService.class).
        courseEvaluate(userPraiseRecord).
        compose(RxJavaUtil.applySchedulersAndHandleError()).
        subscribe(new Observer<Void>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
            mTmcEvaluatePresenter.evaluateCourseFailed(appErrorInfo);
          }

          @Override
          public void onNext(Void aVoid) {
            // Status "USEFUL" adds one to the praise count; any other status, including null, adds
            // one to the unpraise count instead. For example, status USEFUL with a praise count of
            // 4 passes back 5.
            if ("USEFUL".equals(userPraiseRecord.getStatus())) {
              userPraiseRecord.setPraiseCount(userPraiseRecord.getPraiseCount() + 1);
            } else {
              userPraiseRecord.setUnPraiseCount(userPraiseRecord.getUnPraiseCount() + 1);
            }
            // The presenter gets the caller's own object, now changed; no copy is made.
            mTmcEvaluatePresenter.evaluateCourseSuccess(userPraiseRecord);
          }
        });
  }

}
