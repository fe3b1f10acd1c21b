/*
 * Loads everything the SCO player needs for one course and one SCO. It runs four remote requests
 * in parallel with zip and hands the presenter either one combined ElsPlayerResult or an error
 * converted to AppErrorInfo. Each request writes what it fetched to local storage before passing
 * it on: course info, the SCO list, the synced course study record and its SCO study records. The
 * study-record path builds a client record from local data, syncs it with the server and keeps the
 * server's copy; the SCO study record comes from a second, independent run of that sync. A
 * separate static call awards coins for completing a course.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.AddCoinAmount;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.presenter.ElsScoPlayerPresenter;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsCourseStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.functions.Func4;

/**
 * sco播放器model
 */
public class ElsScoPlayerModel extends BaseMVPModel {

  /**
   * Receives either the combined result or the converted error; it is set once, in the
   * constructor.
   */
  private ElsScoPlayerPresenter mElsScoPlayerPresenter;

  public ElsScoPlayerModel(ElsScoPlayerPresenter elsScoPlayerPresenter) {
    mElsScoPlayerPresenter = elsScoPlayerPresenter;
  }

  public void getElsScoPlayerResult(String courseId, String scoId) {
    // zip waits for one item from each of the four sources and combines them in argument order. If
    // any source errors, the whole load fails through onError and no partial result is delivered.
    // Building the arguments runs the local study-record lookup of
    // getElsCourseStudyRecordObservable twice, synchronously on the caller's thread, before
    // anything is subscribed.
    mSubscription = Observable.zip(getCourseInfoObservable(courseId),
        getElsCourseStudyRecordObservable(courseId, scoId), getElsScoInfoObservable(courseId, scoId),
        getElsScoStudyRecordObservable(courseId, scoId),
        new Func4<ElsCourseInfo, ElsCourseStudyRecord, ElsScoInfo, ElsScoStudyRecord, ElsPlayerResult>() {
          @Override
          public ElsPlayerResult call(ElsCourseInfo elsCourseInfo,
              ElsCourseStudyRecord elsCourseStudyRecord, ElsScoInfo elsScoInfo,
              ElsScoStudyRecord elsScoStudyRecord) {
            // Any of the four parts may be null: the SCO info and study-record sources emit null
            // when nothing matches, and the course info is passed through unchecked.
            ElsPlayerResult playerResult = new ElsPlayerResult();
            playerResult.setElsCourseInfo(elsCourseInfo);
            playerResult.setElsCourseStudyRecord(elsCourseStudyRecord);
            playerResult.setElsScoInfo(elsScoInfo);
            playerResult.setElsScoStudyRecord(elsScoStudyRecord);
            return playerResult;
          }
        }).compose(RxJavaUtil
        .<ElsPlayerResult>applySchedulers()).subscribe(new Observer<ElsPlayerResult>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable throwable) {
        // Every failure, network or otherwise, is converted to AppErrorInfo before it reaches the
        // presenter.
        mElsScoPlayerPresenter
            .getElsPlayerResultFailed(ThrowableUtil.throwableToAppErrorInfo(throwable));
      }

      @Override
      public void onNext(ElsPlayerResult elsPlayerResult) {
        mElsScoPlayerPresenter.getElsPlayerResultSuccess(elsPlayerResult);
      }
    });
  }

  private Observable<ElsCourseInfo> getCourseInfoObservable(String courseId) {
    return ServiceManager.getService(ElsService.class)
        .getCourseByIdForApp(courseId)
        .compose(RxJavaUtil.<ElsCourseInfo>applySchedulersAndHandleError())
        .flatMap(new Func1<ElsCourseInfo, Observable<ElsCourseInfo>>() {
          @Override
          public Observable<ElsCourseInfo> call(ElsCourseInfo courseInfo) {
            // A null course is not saved but is still emitted, so the combined result can carry a
            // null course info.
            if (courseInfo != null) {
              //保存课程
              ElsCourseLocalDataSource.saveElsCourseInfo(courseInfo);
            }
            return Observable.just(courseInfo);
          }
        });
  }

  private Observable<ElsScoInfo> getElsScoInfoObservable(final String courseId,
      final String scoId) {
    return ServiceManager.getService(ElsService.class)
        .getCourseScoList(courseId)
        .compose(RxJavaUtil.<List<ElsScoInfo>>applySchedulersAndHandleError())
        .flatMap(new Func1<List<ElsScoInfo>, Observable<ElsScoInfo>>() {
          @Override
          public Observable<ElsScoInfo> call(List<ElsScoInfo> scoInfoList) {
            // The whole list is cached, not just the requested SCO, before it is searched.
            if (scoInfoList != null) {
              //保存章节列表
              ElsCourseLocalDataSource.saveScoList(scoInfoList);
              for (int i = 0; i < scoInfoList.size(); i++) {
                ElsScoInfo scoInfo = scoInfoList.get(i);
                // The first SCO whose id matches is emitted, and scoId must be non-null or equals
                // throws. Example: for a list with ids [a, b, b] and scoId b, the element at index
                // 1 is returned.
                if (scoId.equals(scoInfo.getScoId())) {
                  return Observable.just(scoInfo);
                }
              }
            }
            // A missing list or no match yields a null item rather than an error, so the zip can
            // still complete.
            return Observable.just(null);
          }
        });
  }

  private Observable<ElsCourseStudyRecord> getElsCourseStudyRecordObservable(final String courseId,
      final String scoId) {
    // The sync request body carries only this one course record.
    List<ElsCourseStudyRecord> courseStudyRecordList = new ArrayList<>();
    //查询本地课程记录
    ElsCourseStudyRecord localCourseStudyRecord = ElsCourseStudyRecordLocalDataSource
        .getElsCourseStudyRecordByCourseId(courseId);

    // With no local record, a blank one for the current user is sent, with rate 0, time 0 and no
    // SCO records.
    if (localCourseStudyRecord == null) {
      //如果记录为空，新建一个
      localCourseStudyRecord = new ElsCourseStudyRecord();
      localCourseStudyRecord.setCourseId(courseId);
      localCourseStudyRecord.setUserId(MainApplication.getCurrentUserId());
      localCourseStudyRecord.setScoStudyRecordList(null);
      localCourseStudyRecord.setStudyRate(0f);
      localCourseStudyRecord.setStudyTime(0L);
    } else {
      //设置章节学习记录
      localCourseStudyRecord.setScoStudyRecordList(
          ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordsByCourseId(courseId));
    }
    courseStudyRecordList.add(localCourseStudyRecord);
    ElsService elsService = ServiceManager.getService(ElsService.class);
    Map<String, List<ElsCourseStudyRecord>> clientRecordsMap = new HashMap<>();
    // The record list is sent to the server under the key clientRecords.
    clientRecordsMap.put("clientRecords", courseStudyRecordList);
    // The three boolean flags are fixed values. The server answers with a list of course records,
    // which is searched by course id.
    return elsService.syncForApp(clientRecordsMap, true, false, false)
        .compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulersAndHandleError())
        .flatMap(new Func1<List<ElsCourseStudyRecord>, Observable<ElsCourseStudyRecord>>() {
          @Override
          public Observable<ElsCourseStudyRecord> call(
              List<ElsCourseStudyRecord> courseStudyRecordList) {
            if (courseStudyRecordList != null) {
              for (int i = 0; i < courseStudyRecordList.size(); i++) {
                ElsCourseStudyRecord elsCourseStudyRecord = courseStudyRecordList.get(i);
                // Only the first record that matches courseId is saved locally and emitted;
                // records for other course ids are ignored.
                if (courseId.equals(elsCourseStudyRecord.getCourseId())) {
                  //保存学习记录
                  ElsCourseStudyRecordLocalDataSource.saveElsCourseStudyRecord(elsCourseStudyRecord);
                  return Observable.just(elsCourseStudyRecord);
                }
              }
            }
            // Emits null when the server returns no list or no match; the local record built above
            // is not used as a fallback.
            return Observable.just(null);
          }
        });
  }

  /**
   * Gets the SCO study record through its own sync request, so one player load issues the sync
   * twice and saves the returned course record twice.
   */
  private Observable<ElsScoStudyRecord> getElsScoStudyRecordObservable(final String courseId,
      final String scoId) {
    return getElsCourseStudyRecordObservable(courseId, scoId)
        .flatMap(new Func1<ElsCourseStudyRecord, Observable<ElsScoStudyRecord>>() {
          @Override
          public Observable<ElsScoStudyRecord> call(ElsCourseStudyRecord courseStudyRecord) {
            ElsScoStudyRecord scoStudyRecord = null;
            if (courseStudyRecord != null) {
              List<ElsScoStudyRecord> scoStudyRecordList = courseStudyRecord.getScoStudyRecordList();
              if (scoStudyRecordList != null) {
                //保存章节学习记录列表
                ElsScoStudyRecordLocalDataSource.saveElsScoStudyRecordList(scoStudyRecordList);
                // The loop does not stop at a match, so if several records share scoId the last
                // one wins. For example, matches at indices 0 and 2 yield the record at index 2.
                for (int i = 0; i < scoStudyRecordList.size(); i++) {
                  ElsScoStudyRecord scoStudyRecord1 = scoStudyRecordList.get(i);
                  if (scoId.equals(scoStudyRecord1.getScoId())) {
                    scoStudyRecord = scoStudyRecord1;
                  }
                }
              }
            }
            // With no match, or no synced record at all, it falls back to the locally stored
            // record for scoId, which can itself be null.
            return Observable.just(scoStudyRecord == null
                ? ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordById(scoId)
                : scoStudyRecord);
          }
        });
  }

  /**
   * Fire-and-forget request that awards coins to the current user for completing the course given
   * by elsCourseInfoId. Because it is static, it needs no presenter and reports nothing to one.
   */
  public static void addCoinAmountInfo(String elsCourseInfoId) {
    AddCoinAmount addCoinAmount = new AddCoinAmount();
    addCoinAmount.setAccountId(MainApplication.getCurrentUserId());
    addCoinAmount.setAppCode("cloudstudy");
    addCoinAmount.setReferld(elsCourseInfoId);
    addCoinAmount.setRuleType("APP_COMPLETE_COURSE");
    ServiceManager.getService(ElsService.class).updateCoinAmount(addCoinAmount)
        .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onCompleted() {
          }

          // Failures are ignored, so no caller learns whether the award went through.
          @Override
          public void onError(Throwable throwable) {
          }

          @Override
          public void onNext(Boolean aBoolean) {
            // The server's boolean reply is only printed to standard output.
            System.out.println(aBoolean);
          }
        });
  }

  @Override
  protected void detachModel() {
    // Adds no cleanup of its own beyond what the base class does.
    super.detachModel();
  }
}
