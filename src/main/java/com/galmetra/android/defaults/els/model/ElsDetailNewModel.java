/*
 * Serves as the data layer for a course detail screen. Most public methods call a remote
 * ElsService endpoint through RxJava 1, then hand the outcome to the presenter given in the
 * constructor through a paired success or failure callback. Selecting, applying for and removing a
 * course each chain a second fetch through getCourseInfoObservable, which also caches the course
 * locally, so the presenter gets a refreshed course. Study progress is read from local data
 * sources, pushed with syncForApp, and the server's records are written back locally. The two
 * recommendation methods use RxJava 3 and return their stream to the caller without subscribing.
 */
package com.galmetra.android.defaults.els.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecord;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecord;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.api.ElsRecommendService;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.constants.ElsConstants;
import com.galmetra.android.defaults.els.constants.ElsStudyHeartBeat;
import com.galmetra.android.defaults.els.domain.ElsCourseVerification;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.domain.QueryAbortRecommendCourseParam;
import com.galmetra.android.defaults.els.domain.QueryRecommendCourseParam;
import com.galmetra.android.defaults.els.presenter.ElsDetailNewPresenter;
import com.galmetra.android.defaults.els.repository.ElsCourseLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsCourseStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.repository.ElsScoStudyRecordLocalDataSource;
import com.galmetra.android.defaults.els.widget.ElsSuccessDialog;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.uc.domain.AppClientInfo;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.net.ResponseUtils;
import com.galmetra.lib.base.net.RetrofitManager;
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func3;

/**
 * Apart from the presenter reference, the only state touched is the inherited mSubscription, and
 * only getElsScoPlayerResult assigns it. Each request builds its own chain, so calls do not depend
 * on one another's order.
 */
public class ElsDetailNewModel extends BaseMVPModel {

    /**
     * Receives every success and failure callback from the subscribers below. It is set once in
     * the constructor and never reassigned.
     */
    private ElsDetailNewPresenter mElsDetailNewPresenter;

    public ElsDetailNewModel(
            ElsDetailNewPresenter elsDetailNewPresenter) {

        mElsDetailNewPresenter = elsDetailNewPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取课程信息
     *
     * @param courseId 课程id
     */
    public void getCourseInfoById(final String courseId) {

        // Fetches the course without the local caching step that getCourseInfoObservable adds, so
        // this path leaves ElsCourseLocalDataSource unchanged.
        Observable<ElsCourseInfo> observable = ServiceManager.getService(ElsService.class)
                .getCourseByIdForApp(courseId)
                .compose(RxJavaUtil.<ElsCourseInfo>applySchedulersAndHandleError());
        observable.subscribe(new Observer<ElsCourseInfo>() {
            @Override
            public void onError(Throwable e) {
                // Every failure reaching this subscriber, whether a network error or one raised by
                // the error-handling transformer, is turned into an AppErrorInfo before it reaches
                // the presenter.
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.getCourseInfoFailed(appErrorInfo);
            }

            @Override
            public void onNext(ElsCourseInfo elsCourseInfo) {
                mElsDetailNewPresenter.getCourseInfoSuccess(elsCourseInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 选择课程
     *
     * @param courseId 课程id
     */
    public void selectCourse(final String courseId) {
        // The selection window starts now and ends three calendar months later. Both ends are sent
        // as epoch milliseconds. Calendar.add clamps the day of the month when the target month is
        // shorter.
        Date checkStartTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkStartTime);
        calendar.add(Calendar.MONTH, 3);

        Date checkEndTime = calendar.getTime();
        // The selectCourse response is only a trigger: flatMap discards it and refetches the
        // course, so the presenter receives the course with its updated status. A failure in
        // either request ends in selectCourseFailed.
        ServiceManager.getService(ElsService.class)
                .selectCourse(courseId, checkStartTime.getTime(), checkEndTime.getTime())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(record -> getCourseInfoObservable(courseId))
                .compose(RxJavaUtil.<ElsCourseInfo>applySchedulers()).subscribe(

                new Observer<ElsCourseInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailNewPresenter.selectCourseFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(ElsCourseInfo elsCourseInfo) {
                        mElsDetailNewPresenter.selectCourseSuccess(elsCourseInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 课程审批，提交申请
     *
     * @param courseId
     */
    public void applyCourse(String courseId) {
        // Uses the same now-plus-three-months window as selectCourse.
        Date checkStartTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkStartTime);
        calendar.add(Calendar.MONTH, 3);

        Date checkEndTime = calendar.getTime();
        // The literal "noLimit" is passed through unchanged as the second argument of the apply
        // request.
        Observable<Void> observable =
                ServiceManager.getService(ElsService.class).applyCourse(courseId, "noLimit",
                        checkStartTime.getTime(),
                        checkEndTime.getTime())
                        .compose(RxJavaUtil.<Void>applySchedulersAndHandleError());

        // The refetch runs once for each item the apply call emits. If the call completes without
        // emitting, neither applyCourseSuccess nor applyCourseFailed is called.
        observable.flatMap(new Func1<Void, Observable<ElsCourseInfo>>() {
            @Override
            public Observable<ElsCourseInfo> call(Void aVoid) {
                return getCourseInfoObservable(courseId);
            }
        }).compose(RxJavaUtil.<ElsCourseInfo>applySchedulers()).subscribe(new Observer<ElsCourseInfo>() {
            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.applyCourseFailed(appErrorInfo);
            }

            @Override
            public void onNext(ElsCourseInfo s) {
                mElsDetailNewPresenter.applyCourseSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Asks the server to drop the user's selection of the course. When the server answers true,
     * the course is refetched so the presenter can redraw it.
     */
    public void removeSelectedCourse(final String courseId) {
        Observable<Boolean> observable = ServiceManager.getService(ElsService.class)
                .removeSelectedCourse(courseId)
                .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
        observable.flatMap(new Func1<Boolean, Observable<ElsCourseInfo>>() {
            @Override
            public Observable<ElsCourseInfo> call(Boolean aBoolean) {
                if(aBoolean){
                    return getCourseInfoObservable(courseId);
                } else {
                    return null;
                }

            }
        }).compose(RxJavaUtil.<ElsCourseInfo>applySchedulers()).subscribe(new Observer<ElsCourseInfo>() {
            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.removeSelectedCourseFailed(appErrorInfo);
            }

            @Override
            public void onNext(ElsCourseInfo elsCourseInfo) {
                // The course status is forced to "UNCHECKED" on the refetched object before the
                // presenter sees it, whatever status the server returned.
                if (elsCourseInfo != null) {
                    elsCourseInfo.setCourseStatus("UNCHECKED");
                    mElsDetailNewPresenter.removeSelectedCourseSuccess(elsCourseInfo);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * handleType is both sent to the server and echoed to the presenter together with the Boolean
     * result, so the presenter can tell which of the two actions the answer belongs to.
     */
    public void collectionOrCancelCourse(String courseId, final String handleType) {
        Observable<Boolean> observable = ServiceManager.getService(ElsService.class)
                .collectionOrCancelCourse(courseId, handleType)
                .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.collectionOrCancelCourseFailed(appErrorInfo);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mElsDetailNewPresenter.collectionOrCancelCourseSuccess(aBoolean, handleType);
            }
        });
    }

    /**
     * One endpoint toggles the praise. The presenter gets the server's Boolean unchanged and must
     * read the resulting state from it.
     */
    public void praiseOrCancelCourse(String courseId) {
        Observable<Boolean> observable = ServiceManager.getService(ElsService.class)
                .praiseOrCancelCourse(courseId)
                .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError());
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.praisedOrCancelCourseFailed(appErrorInfo);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mElsDetailNewPresenter.praisedOrCancelCourseSuccess(aBoolean);
            }
        });
    }

    /**
     * Builds the data the player needs: the course first, then SCO data chosen by courseStandard.
     * courseStandard must not be null, because equals is called on it. currentStudyTime plays no
     * part in the requests; it is forwarded to the presenter alongside the result.
     */
    public void getElsScoPlayerResult(final String courseId, final String scoId,
            final Double currentStudyTime, final String courseStandard) {

        Observable<ElsPlayerResult> observable = getCourseInfoObservable(courseId)
                .compose(RxJavaUtil.<ElsCourseInfo>applySchedulers()).flatMap(elsCourseInfo -> {
                    // Created before the branch because both branches use it. Nothing is requested
                    // until the returned chain is subscribed.
                    Observable<ElsScoInfo> elsScoInfoObservable = getElsScoInfoObservable(courseId, scoId);
                    // For SCORM12 and SCORM14 only the SCO info is fetched, so the result carries
                    // course and SCO info while both study-record fields stay unset.
                    if (courseStandard.equals("SCORM12") || courseStandard.equals("SCORM14")) {
                        Observable<ElsPlayerResult> elsPlayerResultObservable =
                                elsScoInfoObservable.map((Func1<ElsScoInfo, ElsPlayerResult>) elsScoInfo -> {
                                    ElsPlayerResult elsPlayerResult = new ElsPlayerResult();
                                    elsPlayerResult.setElsCourseInfo(elsCourseInfo);
                                    elsPlayerResult.setElsScoInfo(elsScoInfo);
                                    return elsPlayerResult;
                                }).compose(RxJavaUtil.<ElsPlayerResult>applySchedulers());
                        return elsPlayerResultObservable;
                    } else {
                        // zip waits for one item from each of the three streams and emits a single
                        // combined result. getElsScoStudyRecordObservable runs its own
                        // getElsCourseStudyRecordObservable, so this branch issues the syncForApp
                        // request twice per call.
                        return Observable
                                .zip(getElsCourseStudyRecordObservable(courseId), elsScoInfoObservable,
                                        getElsScoStudyRecordObservable(courseId, scoId),
                                        new Func3<ElsCourseStudyRecord, ElsScoInfo, ElsScoStudyRecord,
                                                ElsPlayerResult>() {
                                            @Override
                                            public ElsPlayerResult call(
                                                    ElsCourseStudyRecord elsCourseStudyRecord,
                                                    ElsScoInfo elsScoInfo,
                                                    ElsScoStudyRecord elsScoStudyRecord) {
                                                ElsPlayerResult elsPlayerResult =
                                                        new ElsPlayerResult();
                                                elsPlayerResult.setElsCourseInfo(
                                                        elsCourseInfo);
                                                elsPlayerResult.setElsCourseStudyRecord(
                                                        elsCourseStudyRecord);
                                                elsPlayerResult
                                                        .setElsScoInfo(elsScoInfo);
                                                elsPlayerResult.setElsScoStudyRecord(
                                                        elsScoStudyRecord);
                                                return elsPlayerResult;
                                            }
                                        }).compose(RxJavaUtil.<ElsPlayerResult>applySchedulers());
                    }
                }).compose(RxJavaUtil.<ElsPlayerResult>applySchedulers());

        // Stored in the inherited mSubscription. It is the only subscription in this class that is
        // kept.
        mSubscription = observable.subscribe(new Subscriber<ElsPlayerResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mElsDetailNewPresenter.getElsPlayerResultFailed(appErrorInfo);
            }

            @Override
            public void onNext(ElsPlayerResult elsPlayerResult) {
                mElsDetailNewPresenter
                        .getElsPlayerResultSuccess(elsPlayerResult, currentStudyTime);
            }
        });
    }

    /**
     * Fetches the course and saves it to ElsCourseLocalDataSource only when it is non-null. A null
     * course is still passed on unchanged, so downstream steps must accept null.
     */
    private Observable<ElsCourseInfo> getCourseInfoObservable(String courseId) {
        return ServiceManager.getService(ElsService.class)
                .getCourseByIdForApp(courseId)
                .compose(RxJavaUtil.<ElsCourseInfo>applySchedulersAndHandleError())
                .flatMap(new Func1<ElsCourseInfo, Observable<ElsCourseInfo>>() {
                    @Override
                    public Observable<ElsCourseInfo> call(ElsCourseInfo elsCourseInfo) {
                        if (elsCourseInfo != null) {
                            ElsCourseLocalDataSource.saveElsCourseInfo(elsCourseInfo);
                        }
                        return Observable.just(elsCourseInfo);
                    }
                });
    }

    /**
     * Builds a one-element client record list for the course and syncs it with the server. It
     * emits the server's record for the same courseId after caching it locally, or a single null
     * when the server returns none.
     */
    private Observable<ElsCourseStudyRecord> getElsCourseStudyRecordObservable(final String courseId) {
        new Exception().printStackTrace();
        final List<ElsCourseStudyRecord> courseStudyRecordList = new ArrayList<>();
        ElsCourseStudyRecord courseStudyRecord = ElsCourseStudyRecordLocalDataSource
                .getElsCourseStudyRecordByCourseId(courseId);
        // No local record exists, so a zeroed one for the current user is sent: rate 0, time 0 and
        // no SCO list.
        if (courseStudyRecord == null) {
            courseStudyRecord = new ElsCourseStudyRecord();
            courseStudyRecord.setCourseId(courseId);
            courseStudyRecord.setUserId(MainApplication.getCurrentUserId());
            courseStudyRecord.setScoStudyRecordList(null);
            courseStudyRecord.setStudyRate(0f);
            courseStudyRecord.setStudyTime(0L);
        } else {
            // An existing local record is sent with its SCO records attached from
            // ElsScoStudyRecordLocalDataSource, so the server sees per-SCO progress as well.
            List<ElsScoStudyRecord> scoStudyRecordList =
                    ElsScoStudyRecordLocalDataSource.getElsScoStudyRecordsByCourseId(courseId);
            courseStudyRecord.setScoStudyRecordList(scoStudyRecordList);
        }
        courseStudyRecordList.add(courseStudyRecord);
        ElsService elsService = ServiceManager.getService(ElsService.class);
        // The request body is a map whose single key "clientRecords" holds the list. The same
        // shape is built in syncSingleCourseStudyRecord.
        Map<String, List<ElsCourseStudyRecord>> object = new HashMap<>();
        object.put("clientRecords", courseStudyRecordList);
        return elsService
                .syncForApp(object, true, false, false)
                .compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulersAndHandleError())
                .flatMap(new Func1<List<ElsCourseStudyRecord>, Observable<ElsCourseStudyRecord>>() {
                    @Override
                    public Observable<ElsCourseStudyRecord> call(
                            List<ElsCourseStudyRecord> elsCourseStudyRecords) {
                        // The first record whose course id matches is cached and emitted; the
                        // others are ignored. A null list or no match emits one null item rather
                        // than completing empty, so a zip waiting on this stream still fires.
                        if (elsCourseStudyRecords != null) {
                            for (int i = 0; i < elsCourseStudyRecords.size(); i++) {
                                ElsCourseStudyRecord elsCourseStudyRecord =
                                        elsCourseStudyRecords.get(i);
                                if (courseId.equals(elsCourseStudyRecord.getCourseId())) {
                                    ElsCourseStudyRecordLocalDataSource
                                            .saveElsCourseStudyRecord(elsCourseStudyRecord);
                                    return Observable.just(elsCourseStudyRecord);
                                }
                            }
                        }
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Fetches every SCO of the course, caches the whole list locally, then emits the entry whose
     * id equals scoId.
     */
    private Observable<ElsScoInfo> getElsScoInfoObservable(final String courseId,
            final String scoId) {
        return ServiceManager.getService(ElsService.class)
                .getCourseScoList(courseId)
                .compose(RxJavaUtil.<List<ElsScoInfo>>applySchedulersAndHandleError())
                .flatMap(new Func1<List<ElsScoInfo>, Observable<ElsScoInfo>>() {
                    @Override
                    public Observable<ElsScoInfo> call(List<ElsScoInfo> elsScoInfos) {

                        if (elsScoInfos != null) {

                            //保存到本地
                            ElsCourseLocalDataSource.saveScoList(elsScoInfos);

                            for (int i = 0; i < elsScoInfos.size(); i++) {
                                ElsScoInfo elsScoInfo = elsScoInfos.get(i);
                                // A null scoId or an id absent from the list leads to a single
                                // null item, although the full list has already been cached.
                                if (scoId != null && scoId.equals(elsScoInfo.getScoId())) {
                                    return Observable.just(elsScoInfo);
                                }
                            }
                        }
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Derives the SCO study record from the synced course record. If the sync gave nothing usable,
     * it falls back to the local copy looked up by scoId.
     */
    private Observable<ElsScoStudyRecord> getElsScoStudyRecordObservable(final String courseId,
            final String scoId) {
        return getElsCourseStudyRecordObservable(courseId)
                .flatMap(new Func1<ElsCourseStudyRecord, Observable<ElsScoStudyRecord>>() {
                    @Override
                    public Observable<ElsScoStudyRecord> call(
                            ElsCourseStudyRecord elsCourseStudyRecord) {

                        ElsScoStudyRecord targetElsScoStudyRecord = null;

                        if (elsCourseStudyRecord != null) {
                            final List<ElsScoStudyRecord> scoStudyRecords = elsCourseStudyRecord
                                    .getScoStudyRecordList();
                            // The whole SCO list from the server is saved locally before the
                            // search, so the local store is updated even when scoId does not
                            // match.
                            if (scoStudyRecords != null) {
                                //保存到本地
                                ElsScoStudyRecordLocalDataSource
                                        .saveElsScoStudyRecordList(scoStudyRecords);
                                // The loop does not stop at the first match, so if two records
                                // share scoId the later one in the list is used.
                                for (int i = 0; i < scoStudyRecords.size(); i++) {
                                    final ElsScoStudyRecord studyRecord = scoStudyRecords.get(i);
                                    if (scoId != null && scoId.equals(studyRecord.getScoId())) {
                                        targetElsScoStudyRecord = studyRecord;
                                    }
                                }
                            }
                        }

                        // Reached when the sync emitted null, when the record had no SCO list, or
                        // when no entry matched. The local lookup may itself return null, and that
                        // null is emitted as is.
                        if (targetElsScoStudyRecord == null) {
                            targetElsScoStudyRecord = ElsScoStudyRecordLocalDataSource
                                    .getElsScoStudyRecordById(scoId);
                        }

                        return Observable.just(targetElsScoStudyRecord);
                    }
                });
    }

    /**
     * 更新课程进度 记录
     *
     * @param updateCount 为 1 且已完成时显示得分弹窗
     */
    public void syncSingleCourseStudyRecord(final int updateCount, final Activity activity,
            String courseId, final boolean complete, final boolean isFinish,
            final ElsCourseInfo courseInfo) {
        new Exception().printStackTrace();
        // The local record is read first and decides both the coin step and what gets synced.
        ElsCourseStudyRecord elsCourseStudyRecord = ElsCourseStudyRecordLocalDataSource
                .getElsCourseStudyRecordByCourseId(courseId);
        //父课程是否加过金币
        if (!complete && elsCourseStudyRecord != null && elsCourseStudyRecord.getStudyRate() !=
                null && elsCourseStudyRecord.getStudyRate() == 100f) {
            //加前台金币动画
            ElsScoPlayerModel.addCoinAmountInfo(courseId);
        }

        // The single local record is wrapped in a list, which always holds one element here, even
        // a null one.
        final List<ElsCourseStudyRecord> courseStudyRecordList = new ArrayList<>();
        courseStudyRecordList.add(elsCourseStudyRecord);
        if (courseStudyRecordList.size() < 1) {
            return;
        }

        for (int index = 0; index < courseStudyRecordList.size(); index++) {
            ElsCourseStudyRecord courseStudyRecord = courseStudyRecordList.get(index);
            // A missing local record or an empty course id ends the method before any request, so
            // the presenter gets no callback in that case.
            if (courseStudyRecord == null || StringUtils.isEmpty(courseStudyRecord.getCourseId())) {
                return;
            }
            // Current local SCO records are attached so the server receives per-SCO progress along
            // with the course record.
            List<ElsScoStudyRecord> scoStudyRecordList =
                    ElsScoStudyRecordLocalDataSource
                            .getElsScoStudyRecordsByCourseId(courseStudyRecord.getCourseId());
            courseStudyRecord.setScoStudyRecordList(scoStudyRecordList);
        }

        ElsService elsService =
                ServiceManager.getService(ElsService.class);
        Map<String, List<ElsCourseStudyRecord>> object = new HashMap<>();
        object.put("clientRecords", courseStudyRecordList);
        // syncForApp is called with the same flag values as in getElsCourseStudyRecordObservable.
        // The map step runs before the presenter is notified, so the local store already holds the
        // server's records when onNext runs.
        elsService.syncForApp(object, true, false, false)
                .compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulersAndHandleError())
                .map(new Func1<List<ElsCourseStudyRecord>, List<ElsCourseStudyRecord>>() {
                    @Override
                    public List<ElsCourseStudyRecord> call(
                            List<ElsCourseStudyRecord> courseStudyRecords) {
                        // The returned list is iterated directly, so this step expects a non-null
                        // response.
                        for (int _index = 0; _index < courseStudyRecords.size(); _index++) {
                            List<ElsScoStudyRecord> scoStudyRecords =
                                    courseStudyRecords.get(_index).getScoStudyRecordList();
                            if (scoStudyRecords != null) {
                                for (int i = 0; i < scoStudyRecords.size(); i++) {
                                    ElsScoStudyRecord scoStudyRecord =
                                            scoStudyRecords.get(i);
                                    // For each returned SCO record, a non-null totalTime from the
                                    // local copy replaces the server's value before saving, so
                                    // locally accumulated time is kept. If the local total is null
                                    // or no local copy exists, the server's value stays.
                                    ElsScoStudyRecord elsScoStudyRecord =
                                            ElsScoStudyRecordLocalDataSource
                                                    .getElsScoStudyRecordById(
                                                            scoStudyRecord.getScoId());
                                    if (elsScoStudyRecord != null) {
                                        Integer totalTime = elsScoStudyRecord.getTotalTime();
                                        if (totalTime != null) {
                                            scoStudyRecord.setTotalTime(totalTime);
                                        }
                                    }
                                }
                                ElsScoStudyRecordLocalDataSource
                                        .saveElsScoStudyRecordList(scoStudyRecords);
                            }
                        }
                        // The course records are saved after their SCO lists, giving the course
                        // list the server's version.
                        ElsCourseStudyRecordLocalDataSource
                                .saveElsCourseStudyRecordList(courseStudyRecords);
                        return courseStudyRecords;
                    }
                }).compose(RxJavaUtil.<List<ElsCourseStudyRecord>>applySchedulers())
                .subscribe(new Observer<List<ElsCourseStudyRecord>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are dropped: no presenter callback and no local write happen when
                    // the sync fails.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ElsCourseStudyRecord> courseStudyRecords) {
                        // The score dialog appears only when updateCount is 1, complete is true,
                        // the first returned record has a score, an activity and course info
                        // exist, and stepToGetScore equals "COURSE_COURSE_STUDY". Only the first
                        // record's score, transAmount and coinAmount are shown.
                        if (updateCount == 1 && complete && ListUtil.isNotEmptyList(courseStudyRecords) && courseStudyRecords.get(0).getScore() != null && activity !=
                                null && courseInfo != null && !StringUtils.isEmpty(courseInfo.getStepToGetScore()) &&
                                courseInfo.getStepToGetScore().equals("COURSE_COURSE_STUDY")) {
                            final ElsSuccessDialog curriculumSuccessDialog = new ElsSuccessDialog(activity,
                                    courseStudyRecords.get(0).getScore(), courseStudyRecords.get(0).getTransAmount(),
                                    courseStudyRecords.get(0).getCoinAmount(),
                                    ResourcesUtils.getString(com.galmetra.android.defaults.R.string.i_know_that));
                            curriculumSuccessDialog.show();
                            // The dialog's delete view only dismisses it; no further action is
                            // attached.
                            curriculumSuccessDialog.deleteTv
                                    .setOnClickListener(view -> curriculumSuccessDialog.dismiss());
                        }
                        // The presenter is told about the chapter change whether or not the dialog
                        // was shown, passing the caller's complete and isFinish flags unchanged.
                        mElsDetailNewPresenter.changeChapterViewSuccess(complete, isFinish);
                    }
                });

    }

    /**
     * Sends the app version name and the "and" OS flag with the course id. Any emitted
     * ElsCourseVerification counts as success: its content is not read here, and the presenter
     * gets back the same courseId and needApproval.
     */
    public void checkCourseIfLimited(final String courseId, final boolean needApproval) {
        AppClientInfo appClientInfo = new AppClientInfo();
        appClientInfo.setClientVersion(AppInfoUtil.getVersionName());
        appClientInfo.setOsFlag("and");
        ServiceManager.getService(ElsService.class)
                .checkUserCanLoadCourseForMobile(courseId, appClientInfo)
                .compose(RxJavaUtil.<ElsCourseVerification>applySchedulersAndHandleError())
                .subscribe(new Observer<ElsCourseVerification>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailNewPresenter.checkCourseIfLimitedFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(ElsCourseVerification elsCourseVerification) {
                        mElsDetailNewPresenter.checkCourseIfLimitedSuccess(courseId, needApproval);
                    }
                });
    }

    /**
     * 获取媒体其他资源
     */
    public void getSourseUrl(String type, String id, String corpCode) {
        // Only a success reaches the presenter, with the returned string. Errors are swallowed, so
        // a failed lookup gives no callback.
        ServiceManager.getService(ElsService.class).getSourseUrl(type, id, corpCode)
                .compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        mElsDetailNewPresenter.getSourseUrlSuccess(s);
                    }
                });
    }

    /**
     * Unlike the other calls, this one uses getBaseService. It reads corpCode and userId from
     * GlobalData's current user info, so that user info must be present. It is fire-and-forget:
     * the response and any error are ignored.
     */
    public void uploadHeartBeat(String courseId) {
        ElsService baseService = ServiceManager.getBaseService(ElsService.class);
        String corpCode = GlobalData.getInstance().getUserInfo().getCorpCode();
        String userId = GlobalData.getInstance().getUserInfo().getUserId();
        ElsStudyHeartBeat studyHeartBeat = new ElsStudyHeartBeat(corpCode, courseId, userId);
        baseService.uploadHeartBeat(studyHeartBeat)
                .compose(RxJavaUtil.<Object>applySchedulersAndHandleError())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object object) {

                    }
                });
    }

    /**
     * Uses RxJava 3 and the base library's RetrofitManager instead of ServiceManager. Nothing is
     * sent until the caller subscribes, and the caller gets both result and errors. The enum scope
     * is converted with getScope() for the request body.
     */
    public io.reactivex.rxjava3.core.Observable<Boolean> recommendCourse(ElsConstants.RECOMMEND_SCOPE scope,
            List<String> courseIds) {
        return RetrofitManager.INSTANCE
                .createBaseApiService(ElsRecommendService.class)
                .recommendCourse(
                        new QueryRecommendCourseParam(courseIds, scope.getScope()))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .compose(ResponseUtils.INSTANCE.handleResult());
    }

    /**
     * Mirrors recommendCourse but carries only the course ids, with no scope, and is composed with
     * the same two transformers.
     */
    public io.reactivex.rxjava3.core.Observable<Boolean> abortRecommendCourse(List<String> courseIds) {
        return RetrofitManager.INSTANCE
                .createBaseApiService(ElsRecommendService.class)
                .abortRecommendCourse(
                        new QueryAbortRecommendCourseParam(courseIds))
                .compose(SchedulerUtils.INSTANCE.ioToMain())
                .compose(ResponseUtils.INSTANCE.handleResult());
    }
}
