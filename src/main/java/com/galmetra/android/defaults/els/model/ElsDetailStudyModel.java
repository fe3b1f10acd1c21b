/*
 * Loads the study screen's course data through ElsService and reports each outcome to the
 * ElsDetailStudyPresenter given at construction. getCompleteChapterAndScoInfo zips two requests:
 * the course's step/item tree from listStepAndItems and its sco list from getElsScoInfoObservable,
 * which also caches the sco list locally. It merges both with ElsMobileUtil.makeChapters and then
 * calls the presenter's success or failure method. loadBeforeData and loadDataAfter each fetch one
 * test paper and forward either the paper or the converted error the same way.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.presenter.ElsDetailStudyPresenter;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.util.ElsMobileUtil;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.functions.Func2;

public class ElsDetailStudyModel extends BaseMVPModel {

    /**
     * Receives every callback from this model. It is set only in the constructor, so each model
     * instance reports to one presenter for its lifetime.
     */
    private ElsDetailStudyPresenter mElsDetailStudyPresenter;

    public ElsDetailStudyModel(ElsDetailStudyPresenter elsDetailStudyPresenter) {
        this.mElsDetailStudyPresenter = elsDetailStudyPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取模块和sco信息
     * @param elsCourseInfo
     */
    public Observable<ElsCourseChapter> listStepAndItems(ElsCourseInfo elsCourseInfo) {

        // Requests the chapter tree by the course id. The flatMap re-emits each chapter unchanged
        // through Observable.just, so callers get the service result after the shared
        // scheduler/error transformer is applied.
        return ServiceManager.getService(ElsService.class)
                             .listCourseStepAndItems(elsCourseInfo.getId())
                             .compose(RxJavaUtil.applySchedulersAndHandleError())
                             .flatMap(new Func1<ElsCourseChapter, Observable<ElsCourseChapter>>() {
                                 @Override
                                 public Observable<ElsCourseChapter> call(ElsCourseChapter
                                     elsCourseChapter) {
                                     return Observable.just(elsCourseChapter);
                                 }
                             });
    }

    private Observable<List<ElsScoInfo>> getElsScoInfoObservable(String id) {
        // Requests the sco list by course id. When the response is non-null, it is stored through
        // ElsCourseLocalDataSource before the same list is passed on. A null list is passed on
        // without being stored.
        return ServiceManager.getService(ElsService.class)
                             .getCourseScoList(id)
                             .compose(RxJavaUtil.applySchedulersAndHandleError())
                             .flatMap(new Func1<List<ElsScoInfo>, Observable<List<ElsScoInfo>>>() {
                                 @Override public Observable<List<ElsScoInfo>> call(
                                     List<ElsScoInfo> elsScoInfos) {
                                     if (elsScoInfos != null) {
                                         ElsCourseLocalDataSource.saveScoList(elsScoInfos);
                                     }
                                     return Observable.just(elsScoInfos);
                                 }
                             });
    }

    /**
     * 获取模块和sco信息并更新数据库，回调方法
     */
    public void getCompleteChapterAndScoInfo(final ElsCourseInfo elsCourseInfo,
        final boolean isDirectStart, boolean isFinish) {

        // zip subscribes to both requests and waits until each has emitted once, then hands the
        // pair to makeChapters. If either request fails, or makeChapters throws, onError runs
        // instead and no success callback is made.
        Observable.zip(

            listStepAndItems(elsCourseInfo), getElsScoInfoObservable(elsCourseInfo.getId()),
            new Func2<ElsCourseChapter, List<ElsScoInfo>, ElsCourseChapter>() {
                @Override public ElsCourseChapter call(ElsCourseChapter elsCourseChapter,
                    List<ElsScoInfo> elsScoInfos) {

                    ElsCourseChapter chapters =
                        ElsMobileUtil.makeChapters(elsCourseChapter, elsCourseInfo, elsScoInfos);
                    return chapters;
                }

            }).compose(RxJavaUtil.applySchedulers())
          .subscribe(new Observer<ElsCourseChapter>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                  // Any failure, whether from either request or from the merge, reaches the
                  // presenter as one AppErrorInfo.
                  AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                  mElsDetailStudyPresenter.listCourseStepAndItemsFailed(appErrorInfo);
              }

              @Override public void onNext(ElsCourseChapter elsCourseChapter) {
                  System.out.println("==1ElsDetailStudyModel.onNext");
                  // The model does not use isDirectStart and isFinish itself. They are captured
                  // from the method arguments and passed through unchanged, together with the
                  // course's standard.
                  mElsDetailStudyPresenter.listCourseStepAndItemsSuccess(elsCourseChapter,
                      elsCourseInfo.getCourseStandard(), isDirectStart, isFinish);
              }
          });
    }

    /**
     * 获取前序测试数据
     * @param courseId
     */
    public void loadBeforeData(String courseId) {
        // Fetches the pretest paper for courseId. A received paper goes to loadBeforeDataSuccess,
        // and any error goes to loadBeforeDataFailed as an AppErrorInfo.
        ServiceManager.getService(ElsService.class)
                      .loadPretestPaper(courseId)
                      .compose(RxJavaUtil.applySchedulersAndHandleError())
                      .subscribe(new Observer<OpenCoursePaper>() {
                          @Override public void onCompleted() {

                          }

                          @Override public void onError(Throwable e) {
                              AppErrorInfo appErrorInfo =
                                  ThrowableUtil.throwableToAppErrorInfo(e);
                              mElsDetailStudyPresenter.loadBeforeDataFailed(appErrorInfo);
                          }

                          @Override public void onNext(OpenCoursePaper openCoursePaper) {
                              mElsDetailStudyPresenter.loadBeforeDataSuccess(openCoursePaper);
                          }
                      });
    }

    /**
     * 获取后序测试数据
     * @param idCourse
     */
    public void loadDataAfter(String idCourse) {
        // Fetches the exam paper for the course, with the fixed second argument "examine_paper".
        // The success callback here is loadDataSuccess, while the failure callback is
        // loadDataAfterFailed.
        ServiceManager.getService(ElsService.class)
                      .loadExamPaper(idCourse, "examine_paper")
                      .compose(RxJavaUtil.applySchedulersAndHandleError())
                      .subscribe(new Observer<OpenCoursePaper>() {
                          @Override public void onCompleted() {

                          }

                          @Override public void onError(Throwable e) {
                              AppErrorInfo appErrorInfo =
                                  ThrowableUtil.throwableToAppErrorInfo(e);
                              mElsDetailStudyPresenter.loadDataAfterFailed(appErrorInfo);
                          }

                          @Override public void onNext(OpenCoursePaper openCoursePaper) {
                              mElsDetailStudyPresenter.loadDataSuccess(openCoursePaper);
                          }
                      });

    }
}
