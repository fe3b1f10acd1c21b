/*
 * Handles two course requests through TmcService and reports the results to the presenter.
 * selectCourse first records the course with a validity window from now to three months ahead,
 * then loads the full course details once that call emits. getMultitaskCourse only loads the
 * details. The chained request is kept in the inherited mSubscription and the details-only request
 * in mGetTaskSubscription, which detachModel cancels after running the base-class detach.
 */
package com.galmetra.android.defaults.tmc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.presenter.TmcCourseSummaryPresenter;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

/**
 * TmcCourseSummaryModel
 * <p>
 * tmc课程总结Model
 */
public class TmcCourseSummaryModel extends BaseMVPModel {

  private TmcCourseSummaryPresenter mTmcCourseSummaryPresenter;

  /**
   * 获取是否是多任务课程
   */
  private Subscription mGetTaskSubscription;

  public TmcCourseSummaryModel(TmcCourseSummaryPresenter tmcCourseSummaryPresenter) {
    this.mTmcCourseSummaryPresenter = tmcCourseSummaryPresenter;
  }

  @Override
  protected void detachModel() {
    super.detachModel();
    // The null check covers a detach before getMultitaskCourse was ever called, and the
    // isUnsubscribed check skips a request that has already been cancelled.
    if (mGetTaskSubscription != null && !mGetTaskSubscription.isUnsubscribed()) {
      mGetTaskSubscription.unsubscribe();
    }
  }

  /**
   * 收藏并且获取课程信息
   *
   * @param courseId 课程id
   */
  public void selectCourse(final String courseId) {
    // Both window ends come from the same Date, so the start and end are exactly three calendar
    // months apart in epoch milliseconds. Calendar clamps the day when the target month is
    // shorter; for example, a start on day 31 ends on the last day of that shorter month.
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.MONTH, 3);
    Date afterThreeMonthsDate = calendar.getTime();
    mSubscription = ServiceManager.getService(TmcService.class)
        .selectMicroCourse(courseId, date.getTime(), afterThreeMonthsDate.getTime())
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .flatMap(new Func1<Void, Observable<TimeMicroCourse>>() {
          @Override
          public Observable<TimeMicroCourse> call(Void aVoid) {
            return ServiceManager.getService(TmcService.class).findTmCourseByCourseId(courseId)
                .compose(RxJavaUtil.applySchedulersAndHandleError());
          }
        }).compose(RxJavaUtil.applySchedulers())
        .subscribe(new Observer<TimeMicroCourse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
            mTmcCourseSummaryPresenter.selectAndGetCourseFailed(appErrorInfo);
          }

          @Override
          public void onNext(TimeMicroCourse timeMicroCourse) {
            // The course is passed on as received, without a null check.
            mTmcCourseSummaryPresenter.selectAndGetCourseSuccess(timeMicroCourse);
          }
        });
  }

  /**
   * 获取是否是多任务课程
   */
  public void getMultitaskCourse(String courseId) {
    // Each call replaces the stored subscription, so detachModel only cancels the most recently
    // started request.
    mGetTaskSubscription = ServiceManager.getService(TmcService.class)
        .findTmCourseByCourseId(courseId)
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .subscribe(new Observer<TimeMicroCourse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            mTmcCourseSummaryPresenter.getMultitaskCourseFailed(ThrowableUtil.throwableToAppErrorInfo(throwable));
          }

          @Override
          public void onNext(TimeMicroCourse timeMicroCourse) {
            mTmcCourseSummaryPresenter.getMultitaskCourseSuccess(timeMicroCourse);
          }
        });
  }
}
