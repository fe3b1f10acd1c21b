/*
 * Connects the course-detail presenter to the ElsService network API. Each public method builds
 * one request, subscribes to it, and reports the outcome by calling a matching success or failure
 * method on the presenter passed to the constructor. Most requests go through
 * RxJavaUtil.applySchedulersAndHandleError and receive typed payloads. The two course-record
 * updates instead receive the raw ResponseModel, turn its code into a message or an
 * AppOpenException themselves, and set the io and Android main-thread schedulers explicitly. No
 * request here depends on another's result or shares state beyond the presenter, so callers decide
 * the order of calls.
 */
package com.galmetra.android.defaults.els.model;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.ctrl.AppErrorControler;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.AppOpenException;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.constants.ElsStudyHeartBeat;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.AliplayAuthInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;
import com.galmetra.android.defaults.els.domain.ElsQuestion;
import com.galmetra.android.defaults.els.domain.ElsTestsUserAnswerInfo;
import com.galmetra.android.defaults.els.domain.QuestionAndAnswer;
import com.galmetra.android.defaults.els.presenter.ElsDetailAliPresenter;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.constant.CommonConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 课程详情Model
 */
public class ElsDetailAliModel extends BaseMVPModel {

    /**
     * Receives every result from this class. It is set once in the constructor and used in every
     * callback without a null check, so it must not be null.
     */
    private ElsDetailAliPresenter mElsDetailAliPresenter;
    private static final String TAG = "ElsDetailAliModel";
    private static final boolean DEBUG = true;

    public ElsDetailAliModel(ElsDetailAliPresenter mElsDetailAliPresenter) {
        this.mElsDetailAliPresenter = mElsDetailAliPresenter;
    }

    /**
     * Only defers to the base class. None of the requests below store their Subscription in a
     * field.
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取课程视频列表
     */
    public void getVideoList(String courseId, String sourceId, String providerCorpCode) {
        // A successful response reaches getCourseInfoSuccess as one chapter list. Any failure is
        // converted to AppErrorInfo by ThrowableUtil and sent to getCourseInfoFailed.
        ServiceManager.getService(ElsService.class)
                .getVideoList(courseId, sourceId, providerCorpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<List<AliChapterInfo>>() {
                    // Left empty on purpose: the presenter learns the outcome only through onNext
                    // or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.getCourseInfoFailed(appError);
                    }

                    @Override
                    public void onNext(List<AliChapterInfo> aliChapterInfos) {
                        mElsDetailAliPresenter.getCourseInfoSuccess(aliChapterInfos);
                    }
                });
    }

    /**
     * 刷新视频播放凭证
     */
    public void refreshVideoPlayAuth(final String resourceRelId) {
        // Sends the same getVideoPlayAuth request as the method below; only the success callback
        // differs, so the presenter can tell a refresh from a first fetch. Failures from both
        // methods go to the same getVideoPlayAuthFailed.
        ServiceManager.getService(ElsService.class)
                .getVideoPlayAuth(resourceRelId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<AliplayAuthInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.getVideoPlayAuthFailed(appError);
                    }

                    @Override
                    public void onNext(AliplayAuthInfo aliplayAuthInfo) {
                        mElsDetailAliPresenter.refreshVideoPlayAuthSuccess(aliplayAuthInfo);
                    }
                });
    }

    /**
     * 获取视频播放凭证
     */
    public void getVideoPlayAuth(String resourceRelId, final AliVideoInfo aliVideoInfo) {
        // aliVideoInfo is captured and handed back unchanged with the credential, so the presenter
        // can pair each auth with the video it was requested for, even when several requests are
        // running at once.
        ServiceManager.getService(ElsService.class)
                .getVideoPlayAuth(resourceRelId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<AliplayAuthInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.getVideoPlayAuthFailed(appError);
                    }

                    @Override
                    public void onNext(AliplayAuthInfo aliplayAuthInfo) {
                        mElsDetailAliPresenter.getVideoPlayAuthSuccess(aliplayAuthInfo, aliVideoInfo);
                    }
                });
    }


    /**
     * 获取学习记录
     */
    public void getStudyRecordList(String courseId,
                                   String sourceId,
                                   String providerCorpCode) {
        // The whole record list arrives in one onNext; failures are converted to AppErrorInfo for
        // getStudyRecordListFailed.
        ServiceManager.getService(ElsService.class)
                .getStudyRecordList(courseId, sourceId, providerCorpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<List<AliplayRecordInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.getStudyRecordListFailed(appError);
                    }

                    @Override
                    public void onNext(List<AliplayRecordInfo> aliplayRecordInfos) {
                        mElsDetailAliPresenter.getStudyRecordListSuccess(aliplayRecordInfos);
                    }
                });
    }


    /***
     * 更新学习记录，并把结果作为学习完成的结果回调
     */
    public void updateCourseStudyFinished(final String recordId, final String sourceId, final String courseId, final String chapterId,
                                          final String resourceId, final long currentStudyTime, final Integer timeToFinish, final long currentPosition,
                                          final String providerCorpCode, String resourceType, final long pageIndex) {

        // Calls the same updateCourseRecord endpoint as updateCourseRecord below. The raw
        // ResponseModel is not passed through applySchedulersAndHandleError, so the flatMap below
        // checks the code itself.
        Observable<ResponseModel<Object>> oriobservable = ServiceManager.getService(ElsService.class)
                .updateCourseRecord(recordId, sourceId, courseId, chapterId, resourceId, currentStudyTime
                        , timeToFinish, currentPosition, providerCorpCode, resourceType, pageIndex);
        // Turns the response envelope into either a single message, an error, or an empty stream.
        // Because subscribeOn(Schedulers.io()) is set further down, this runs on an io thread.
        oriobservable.flatMap(new Func1<ResponseModel<Object>, Observable<String>>() {
            @Override
            public Observable<String> call(ResponseModel<Object> responseModel) {
                // Serializes and formats the whole response for the debug log on every call,
                // before the null check below.
                LogUtil.debug("call: " + JsonUtils.formatJson(GsonUtils.toJson(responseModel)));
                if (responseModel != null) {
                    // Read once so every branch applies the same rule. In debug mode the raw
                    // server message is always kept; otherwise system errors and unrecognized
                    // codes hide it.
                    boolean debugMode = CommonConstant.getDebugMode();
                    int code = responseModel.getCode();
                    String message = responseModel.getMsg();
                    if (code == AppErrorCode.SUCCESS) {
                        // code为1001时为请求成功
                        return Observable.just(message);
                    } else {
                        // Business, timestamp and server errors keep the server's message in both
                        // modes.
                        if (code == AppErrorCode.BUSINIESS_ERROR || code == AppErrorCode.TIME_STAMP_ERROR) {
                            return Observable.error(new AppOpenException(String.valueOf(code), message));
                        } else if (code == AppErrorCode.SERVER_ERROR) {
                            return Observable.error(new AppOpenException(String.valueOf(code), message));
                        } else if (code == AppErrorCode.SYSTEM_ERROR) {
                            // Outside debug mode a system error carries an empty message.
                            return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : ""));
                        } else if (code == AppErrorCode.VERIFY_ERROR) {
                            // The verify code is copied into the exception so the error path can
                            // reach it.
                            String verifyCode = responseModel.getVerifyCode();
                            return Observable.error(new AppOpenException(String.valueOf(code), message, verifyCode));
                        } else if (AppErrorControler.handlerSpecialError(code)) {
                            /**
                             * 处理特殊异常
                             */
                            return Observable.empty();
                        } else {
                            // Fallback for codes that no branch above matched and that
                            // handlerSpecialError did not accept. Only the explicit codes above
                            // are checked before handlerSpecialError. With debug off, code 2010 or
                            // 20001 shows the server message, and any other code shows the
                            // request_error string. With debug on, the server message is always
                            // used.
                            String defaultMesage = ResourcesUtils.getString(com.galmetra.android.defaults.R.string.request_error);
                            String showMessage = defaultMesage;
                            if (code == 20001 || code == 2010) {
                                showMessage = message;
                            }
                            return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : showMessage));
                        }
                    }
                } else {
                    // A null envelope becomes an error with code "1".
                    return Observable.error(new AppOpenException("1", "获取数据失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    // Left empty. When handlerSpecialError accepted the code, the stream completes
                    // without onNext or onError, so neither presenter method runs for this update.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported first, and then the finished callback still
                        // runs.
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.updateCourseRecordFailed(appError);
                        // The finished callback receives the exception's localized message in
                        // place of a server message, which may be null or empty. The presenter's
                        // finish handling therefore runs for both outcomes.
                        mElsDetailAliPresenter.updateCourseStudyFinishedSuccess(e.getLocalizedMessage(), courseId,
                                sourceId, providerCorpCode, chapterId, currentPosition, currentStudyTime, recordId, resourceId, timeToFinish);
                    }

                    @Override
                    public void onNext(String o) {
                        LogUtil.debug("onNext msg:" + o);
                        // Returns the server message together with every captured argument, so the
                        // presenter can act on exactly the record that was saved.
                        mElsDetailAliPresenter.updateCourseStudyFinishedSuccess(o, courseId,
                                sourceId, providerCorpCode, chapterId, currentPosition, currentStudyTime, recordId, resourceId, timeToFinish);
                    }
                });
    }

    /**
     * 更新学习记录
     */
    public void updateCourseRecord(final String recordId, final String sourceId, final String courseId, final String chapterId,
                                   final String resourceId, final long currentStudyTime, final Integer timeToFinish, final long currentPosition,
                                   final String providerCorpCode, String resourceType, final long pageIndex) {

        // Uses the same request and the same code-to-error mapping as updateCourseStudyFinished.
        // Only the subscriber differs: an error reports just updateCourseRecordFailed, and success
        // goes to updateCourseRecordSuccess.
        Observable<ResponseModel<Object>> oriObservable = ServiceManager.getService(ElsService.class)
                .updateCourseRecord(recordId, sourceId, courseId, chapterId, resourceId,
                        currentStudyTime, timeToFinish, currentPosition, providerCorpCode, resourceType, pageIndex);
        oriObservable.flatMap(new Func1<ResponseModel<Object>, Observable<String>>() {
            @Override
            public Observable<String> call(ResponseModel<Object> responseModel) {
                LogUtil.debug("call: " + JsonUtils.formatJson(GsonUtils.toJson(responseModel)));
                if (responseModel != null) {
                    boolean debugMode = CommonConstant.getDebugMode();
                    int code = responseModel.getCode();
                    String message = responseModel.getMsg();
                    if (code == AppErrorCode.SUCCESS) {
                        // code为1001时为请求成功
                        if (CommonConstant.getDebugMode()) {
                            // Logged only in debug mode, like every Log.d call in this class.
                            Log.d(TAG, "just msg:" + message);
                        }
                        return Observable.just(message);
                    } else {
                        if (code == AppErrorCode.BUSINIESS_ERROR || code == AppErrorCode.TIME_STAMP_ERROR) {
                            return Observable.error(new AppOpenException(String.valueOf(code), message));
                        } else if (code == AppErrorCode.SERVER_ERROR) {
                            return Observable.error(new AppOpenException(String.valueOf(code), message));
                        } else if (code == AppErrorCode.SYSTEM_ERROR) {
                            return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : ""));
                        } else if (code == AppErrorCode.VERIFY_ERROR) {
                            String verifyCode = responseModel.getVerifyCode();
                            return Observable.error(new AppOpenException(String.valueOf(code), message, verifyCode));
                        } else if (AppErrorControler.handlerSpecialError(code)) {
                            /**
                             * 处理特殊异常
                             */
                            return Observable.empty();
                        } else {
                            String defaultMesage = ResourcesUtils.getString(com.galmetra.android.defaults.R.string.request_error);
                            String showMessage = defaultMesage;
                            if (code == 20001 || code == 2010) {
                                showMessage = message;
                            }
                            return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : showMessage));
                        }
                    }
                } else {
                    // As above, a null envelope surfaces as an error with code "1".
                    return Observable.error(new AppOpenException("1", "获取数据失败"));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    // Also reached after the empty stream from a special error. In that case it
                    // only logs, and no presenter method is called.
                    @Override
                    public void onCompleted() {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "updateCourseRecord onCompleted");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.updateCourseRecordFailed(appError);
                    }

                    @Override
                    public void onNext(String studyRecordInfos) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "updateCourseRecord onNext:" + studyRecordInfos.toString());
                        }
                        // Returns the server message along with every captured argument, so the
                        // presenter knows which record it belongs to.
                        mElsDetailAliPresenter.updateCourseRecordSuccess(studyRecordInfos, courseId,
                                sourceId, providerCorpCode, chapterId, currentPosition, currentStudyTime, recordId, resourceId, timeToFinish);
                    }
                });
    }


    /***
     * 关闭时写入学习记录
     */
    public void writeRecordWhileClose(final String recordId, final String sourceId, final String courseId, final String chapterId,
                                      final String resourceId, final long currentStudyTime, final Integer timeToFinish, final long currentPosition,
                                      final String providerCorpCode, String resourceType, final long pageIndex) {
        // Sends the same fields as an update, but to the close endpoint and through the shared
        // error handler. The success callback takes no arguments, so whatever the response carries
        // is ignored.
        ServiceManager.getService(ElsService.class)
                .writeRecordWhileClose(recordId, sourceId, courseId, chapterId, resourceId,
                        currentStudyTime, timeToFinish, currentPosition, providerCorpCode, resourceType, pageIndex)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appError = ThrowableUtil.throwableToAppErrorInfo(e);
                        mElsDetailAliPresenter.writeRecordWhileCloseFailed(appError);
                    }

                    @Override
                    public void onNext(Object o) {
                        mElsDetailAliPresenter.writeRecordWhileCloseSuccess();
                    }
                });
    }

    /***
     * 发送学习心跳
     */
    public void uploadHeartBeat(String courseId) {
        // Uses getBaseService rather than getService, as do the question and test methods below.
        ElsService elsService = ServiceManager.getBaseService(ElsService.class);
        // Corp code and user id come from the logged-in user in GlobalData. getUserInfo is
        // dereferenced directly, so it must be set before this is called.
        String corpCode = GlobalData.getInstance().getUserInfo().getCorpCode();
        String userId = GlobalData.getInstance().getUserInfo().getUserId();
        // All three callbacks are empty, so neither success nor failure reaches the presenter, and
        // a failed heartbeat is not retried.
        elsService.uploadHeartBeat(new ElsStudyHeartBeat(corpCode, courseId, userId))
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /***
     * 获取习题数据
     */
    public void loadQuestionList(final String infixSettingId, String corpCode) {
        // infixSettingId is captured so both callbacks can tell the presenter which setting the
        // list or the failure belongs to.
        ElsService service = ServiceManager.getBaseService(ElsService.class);
        service.loadQuestionList(infixSettingId, corpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<List<ElsQuestion>>() {
                    @Override
                    public void onCompleted() {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "onCompleted");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "onError:" + e.getLocalizedMessage());
                        }
                        // Only the setting id is passed on; the error itself is logged only in
                        // debug mode.
                        mElsDetailAliPresenter.loadQuestionListFailed(infixSettingId);
                    }

                    @Override
                    public void onNext(List<ElsQuestion> elsQuestion) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "onNext");
                        }
                        mElsDetailAliPresenter.loadQuestionListSuccess(elsQuestion, infixSettingId);
                    }
                });
    }

    /***
     * 提交答案
     */
    public void submitTestsPager(final String settingId, List<QuestionAndAnswer> questionAndAnswers, String corpCode) {
        ElsService service = ServiceManager.getBaseService(ElsService.class);
        // The answers are wrapped under the single key questionAndAnswerList, so the service
        // receives an object holding the list rather than the list itself. A null list is still
        // put into the map.
        Map<String, List<QuestionAndAnswer>> map = new HashMap<>();
        map.put("questionAndAnswerList", questionAndAnswers);
        service.submtTestPaper(settingId, map, corpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error detail reaches the presenter, only the fact that submitting
                        // failed.
                        mElsDetailAliPresenter.submitTestPaperFailed();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "submitTestsPaper onNext invoke:" + aBoolean);
                        }
                        // The Boolean from the server is forwarded as is, so a false result still
                        // arrives through the success callback.
                        mElsDetailAliPresenter.submitTestPaperSuccess(aBoolean);
                    }
                });
    }

    /***
     * 获取测试结果
     */
    public void getTestsResult(String infixSettingId, String corpCode) {
        ElsService service = ServiceManager.getBaseService(ElsService.class);
        // Unlike the other methods, this one applies compose before the flatMap, so the flatMap
        // runs on whatever thread compose delivers to.
        service.getTestResult(infixSettingId, corpCode)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .flatMap(new Func1<List<ElsTestsUserAnswerInfo>, Observable<List<ElsTestsUserAnswerInfo>>>() {

                    // Re-emits the list unchanged. Its debug log prints the current thread, which
                    // shows where steps placed after compose run.
                    @Override
                    public Observable<List<ElsTestsUserAnswerInfo>> call(List<ElsTestsUserAnswerInfo> userAnswerInfos) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "getTestsResult flatmap call thread:" + Thread.currentThread().toString());
                        }
                        return Observable.just(userAnswerInfos);
                    }
                })
                .subscribe(new Observer<List<ElsTestsUserAnswerInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with submitting, the failure carries no error detail.
                        mElsDetailAliPresenter.getTestsResultFailed();
                    }

                    @Override
                    public void onNext(List<ElsTestsUserAnswerInfo> o) {
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "getTestsResult onNext invoke:");
                        }
                        mElsDetailAliPresenter.getTestsResultSuccess(o);
                    }
                });
    }

}
