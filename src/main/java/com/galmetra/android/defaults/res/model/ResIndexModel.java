/*
 * Fetches the lists shown on the resource index screen and reports each result to the presenter
 * that owns this model. Every public method makes one service call and applies RxJavaUtil's
 * schedulers-and-error transformer before subscribing. Each call then routes the outcome to that
 * section's success or failure callback on the presenter. The calls share no state besides the
 * presenter, so they can be started in any order and their results arrive independently. Four of
 * the calls ask for a count of 4. The open-apps call takes no count and may append one locally
 * built entry.
 */
package com.galmetra.android.defaults.res.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.res.api.ResService;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.res.presenter.ResIndexPresenter;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ResIndexModel extends BaseMVPModel {

    /**
     * Receiver of every success and failure callback below. It is set once in the constructor and
     * used without a null check, so it must not be null.
     */
    private ResIndexPresenter mResIndexPresenter;

    /**
     * The presenter builds this model in its initModel and passes itself here.
     */
    public ResIndexModel(ResIndexPresenter mResIndexPresenter) {
        this.mResIndexPresenter = mResIndexPresenter;
    }


    /**
     * Adds nothing to the base behaviour, and the presenter reference stays set after detaching.
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    //获取最新课程
    public void getLatestCourseList(){
        // Asks ElsService for the latest courses with a count of 4. The transformer goes on before
        // subscribe, so the observer only sees the stream after the transformer's scheduling and
        // error handling.
        ServiceManager.getService(ElsService.class).listLatestCourse(4)
                .compose(RxJavaUtil.<List<LatestCourseInfo>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<LatestCourseInfo>>() {
                    // Completion needs no action, because the presenter is updated only from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Converts any Throwable into an AppErrorInfo, so the presenter only ever
                        // receives that form of error.
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mResIndexPresenter.getLatestCoursesFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<LatestCourseInfo> elsCourseInfos) {
                        // The list is forwarded unchanged, even when it is empty or null. The
                        // presenter decides whether to show or hide the section.
                        mResIndexPresenter.getLatestCoursesSuccess(elsCourseInfos);
                    }
                });
    }


    public void getLatestSubjectList() {
        // Uses the same count of 4 and the same ElsService, but reports to the subject-list
        // callbacks instead of the course ones.
        ServiceManager.getService(ElsService.class).listLatestSubject(4)
                .compose(RxJavaUtil.<List<CourseSubjectInfo>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<CourseSubjectInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mResIndexPresenter.getLatestSubjectListFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<CourseSubjectInfo> elsCourseInfos) {
                        mResIndexPresenter.getLatestSubjectListSuccess(elsCourseInfos);
                    }
                });
    }

    //获取推荐课程
    public void getRecommendCourseInfo(){
        // Recommended courses come from ResService, with 4 sent as the number query parameter.
        // They are reported to the recommend callbacks.
        ServiceManager.getService(ResService.class).getRecommendCourseInfo(4)
                .compose(RxJavaUtil.<List<LatestCourseInfo>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<LatestCourseInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mResIndexPresenter.getRecommendCourseFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<LatestCourseInfo> elsCourseInfos) {
                        mResIndexPresenter.getRecommendCourseSuccess(elsCourseInfos);
                    }
                });
    }

    //获取最新点和面信息

    public void getLatesKmKDatainfo(){
        // Requests 4 of the latest km entries. Success goes to getgetLatesKmSuccess, the name the
        // presenter declares.
        ServiceManager.getService(ResService.class).getLatesKmKDatainfo(4)
                .compose(RxJavaUtil.<List<KmKnowledgeDetail>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<KmKnowledgeDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mResIndexPresenter.getLatesKmFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<KmKnowledgeDetail> kmKnowledgeDetails) {
                        mResIndexPresenter.getgetLatesKmSuccess(kmKnowledgeDetails);
                    }
                });
    }
    /**
     * Sends number=4 and newEncryptType=true. The live list is reported to the live callbacks.
     */
    public void getLatesLiveinfo(){
        ServiceManager.getService(ResService.class).getLatesLiveinfo(4,true)
                .compose(RxJavaUtil.<List<PelvaDorActivityInfo>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<PelvaDorActivityInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mResIndexPresenter.getLatesLiveinfoFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<PelvaDorActivityInfo> pelvaDorActivityInfos) {
                        mResIndexPresenter.getLatesLiveinfoSuccess(pelvaDorActivityInfos);
                    }
                });
    }

    /**
     * 获取已经上线的各个应用信息
     */
    public void getListOpenMobileApps() {
        // No count is sent, so the list holds whatever the service returns.
        ServiceManager.getService(ResService.class).getListOpenMobileApps()
                      .compose(RxJavaUtil.<List<MobileApp>>applySchedulersAndHandleError())
                      .subscribe(new Observer<List<MobileApp>>() {
                          @Override
                          public void onCompleted() {
                          }

                          @Override
                          public void onError(Throwable e) {
                              AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                              mResIndexPresenter.getListOpenMobileAppsFailed(appErrorInfo);
                          }

                          @Override
                          public void onNext(List<MobileApp> openMobileApps) {
                              // When the LISTEN_UP function is released, a locally built DEFAULT
                              // entry with app code "qtk" is appended after the server's entries.
                              // This happens before the list reaches the presenter.
                              if (FunctionReleaseUtils.isReleaseFunction(FunctionName.LISTEN_UP)) {
                                  MobileApp mobileApp = new MobileApp();
                                  mobileApp.setAppType("DEFAULT");
                                  mobileApp.setAppCode("qtk");
                                  mobileApp.setAppName("时光轻听");
                                  // A non-null list is changed in place. A null list is replaced
                                  // by a new one, so the local entry is still delivered even when
                                  // the service returns no list.
                                  if (openMobileApps != null) {
                                      openMobileApps.add(mobileApp);
                                  } else {
                                      openMobileApps = new ArrayList<>();
                                      openMobileApps.add(mobileApp);
                                  }
                              }
                              // With the feature off, the server list goes through as received,
                              // and it may be null.
                              mResIndexPresenter.getListOpenMobileAppsSuccess(openMobileApps);
                          }
                      });
    }

}
