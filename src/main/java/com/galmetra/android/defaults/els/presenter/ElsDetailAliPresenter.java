/*
 * Presenter for a video course screen that sits between a view and a model. Request methods show
 * progress and hand the work to the model, and the model reports back through the matching
 * *Success or *Failed method, which hides progress and passes the result to the view. Study
 * progress goes through a local record store: the reported position never falls below the stored
 * one, and offline progress is kept locally until a later online update deletes it and sends it.
 * Quiz questions from loadQuestionListSuccess are cached in mQuestions and later encoded by
 * submitTestPaper, so a load must come before a submit. Server replies that disagree with local
 * study time trigger a diagnostic upload.
 */
package com.galmetra.android.defaults.els.presenter;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.AliplayAuthInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;
import com.galmetra.android.defaults.els.domain.ElsQuestion;
import com.galmetra.android.defaults.els.domain.ElsTestsUserAnswerInfo;
import com.galmetra.android.defaults.els.domain.QuestionAndAnswer;
import com.galmetra.android.defaults.els.model.ElsDetailAliModel;
import com.galmetra.android.defaults.els.view.ElsDetailAliView;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.api.model.BigDataModel;
import com.galmetra.lib.base.bean.CourseFinishBean;
import com.galmetra.lib.base.bean.Info;
import com.galmetra.lib.base.dao.AppRemoteDatabase;
import com.galmetra.lib.base.dao.CourseStudyRecordBean;
import com.galmetra.lib.base.dao.CourseStudyRecordDao;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ElsDetailAliPresenter extends BaseMVPPresenter<ElsDetailAliView, ElsDetailAliModel> {

    private static final String TAG = "ElsDetailAliPresenter";

    /**
     * Server message that marks a resource as finished; both update success callbacks compare
     * against it to decide whether to upload a diagnostic record.
     */
    private static final String COURSE_STUDY_FINISH_FLAG = "completed";

    /**
     * Question list from the most recent successful load; null until loadQuestionListSuccess runs,
     * in which case submitTestPaper logs a warning and returns.
     */
    private List<ElsQuestion> mQuestions;

    public ElsDetailAliPresenter(ElsDetailAliView view) {
        attachView(view);
    }

    @Override
    protected ElsDetailAliModel initModel() {
        // The model receives this presenter so it can call the *Success and *Failed callbacks
        // below.
        return new ElsDetailAliModel(this);
    }

    public void getCourseInfo(String courseId, String applyRelId, String mappingCorpCode) {
        mView.showProgress();
        mModel.getVideoList(courseId, applyRelId, mappingCorpCode);
    }

    public void getCourseInfoFailed(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
        mView.getCourseInfoFailed();
    }

    public void getCourseInfoSuccess(List<AliChapterInfo> aliChapterInfoList) {

        mView.hideProgress();

        // Empty chapters are gathered first and removed after the loop, because removing from the
        // list inside the for-each would throw ConcurrentModificationException.
        List<AliChapterInfo> removedList = new ArrayList<AliChapterInfo>();
        //视频课Catalog为空不展示
        for (AliChapterInfo data : aliChapterInfoList) {
            List<AliVideoInfo> videoList = data.getResourceDTOS();
            if (videoList.size() == 0) {
                removedList.add(data);
            }
        }
        // removeAll changes the caller's list itself, so the view receives the same list object
        // with empty chapters already gone.
        aliChapterInfoList.removeAll(removedList);
        mView.showAliChapterList(aliChapterInfoList);

    }

    public void refreshVideoPlayAuth(String videoId) {
        mView.showProgress();
        mModel.refreshVideoPlayAuth(videoId);
    }

    /**
     * Refreshed auth goes to the view's refreshVideoPlayAuth, separate from showVideoPlayAuth,
     * which handles the first auth for a video.
     */
    public void refreshVideoPlayAuthSuccess(AliplayAuthInfo aliplayAuthInfo) {
        mView.hideProgress();
        mView.refreshVideoPlayAuth(aliplayAuthInfo);
    }

    public void getVideoPlayAuth(String videoId, AliVideoInfo aliVideoInfo) {
        mView.showProgress();
        // aliVideoInfo travels through the model and returns in getVideoPlayAuthSuccess, so the
        // view knows which video the auth belongs to.
        mModel.getVideoPlayAuth(videoId, aliVideoInfo);
    }

    public void getVideoPlayAuthFailed(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

    public void getVideoPlayAuthSuccess(AliplayAuthInfo aliplayAuthInfo, AliVideoInfo aliVideoInfo) {
        mView.hideProgress();
        mView.showVideoPlayAuth(aliplayAuthInfo, aliVideoInfo);
    }

    public void getStudyRecordList(String courseId, String applyRelId, String providerCorpCode) {
        mView.showProgress();
        mModel.getStudyRecordList(courseId, applyRelId, providerCorpCode);
    }

    public void getStudyRecordListFailed(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

    public void getStudyRecordListSuccess(List<AliplayRecordInfo> studyRecordList) {
        mView.hideProgress();
        mView.showStudyRecordList(studyRecordList);
    }

    public void updateCourseStudyFinished(boolean isNetWorkConn, String recordId, String sourceId, String courseId,
                                          String chapterId, String resourceId, long currentStudyTime, Integer timeToFinish,
                                          long currentPosition, String providerCorpCode, String resourceType, long pageIndex) {
        LogUtil.debug("updateCourseStudySatisfyMinTime courseId:" + courseId + "--sourceId:" + sourceId + "providerCorpCode:" + providerCorpCode);

        // The stored position is read first so progress never moves backwards: with a stored 120
        // and a current 90, 120 is sent or saved.
        CourseStudyRecordDao courseStudyRecordDao = AppRemoteDatabase.Companion.getInstance().getCourseStudyRecordDao();
        CourseStudyRecordBean record = courseStudyRecordDao.queryCourseStudyRecordByResourceId(resourceId);
        if (record != null && record.getCurrentPosition() > currentPosition) {
            currentPosition = record.getCurrentPosition();
        }

        // Online, the local record is deleted before the request because its position is already
        // merged into currentPosition. Offline, nothing is sent and a local record holds the
        // position for a later call.
        if (isNetWorkConn) {
            courseStudyRecordDao.deleteCourseStudyRecordByResourceId(resourceId);
            mView.showProgress();
            mModel.updateCourseStudyFinished(recordId, sourceId, courseId, chapterId, resourceId,
                    currentStudyTime, timeToFinish, currentPosition, providerCorpCode, resourceType, pageIndex);
        } else {
            // The cast keeps only the low 32 bits of the long position, so values above
            // Integer.MAX_VALUE wrap.
            courseStudyRecordDao.insertCourseStudyRecord(new CourseStudyRecordBean(courseId, resourceId, (int) currentPosition));
        }
    }

    public void updateCourseRecord(boolean isNetWorkConn, String recordId, String sourceId, String courseId,
                                   String chapterId, String resourceId, long currentStudyTime, Integer timeToFinish,
                                   long currentPosition, String providerCorpCode, String resourceType, long pageIndex) {
        // Same merge and online/offline split as updateCourseStudyFinished, but routed to the
        // model's updateCourseRecord, whose reply arrives in updateCourseRecordSuccess or
        // updateCourseRecordFailed.
        CourseStudyRecordDao courseStudyRecordDao = AppRemoteDatabase.Companion.getInstance().getCourseStudyRecordDao();
        CourseStudyRecordBean record = courseStudyRecordDao.queryCourseStudyRecordByResourceId(resourceId);
        if (record != null && record.getCurrentPosition() > currentPosition) {
            currentPosition = record.getCurrentPosition();
        }

        if (isNetWorkConn) {
            courseStudyRecordDao.deleteCourseStudyRecordByResourceId(resourceId);
            mView.showProgress();
            mModel.updateCourseRecord(recordId, sourceId, courseId, chapterId, resourceId,
                    currentStudyTime, timeToFinish, currentPosition, providerCorpCode, resourceType, pageIndex);
        } else {
            courseStudyRecordDao.insertCourseStudyRecord(new CourseStudyRecordBean(courseId, resourceId, (int) currentPosition));
        }
    }

    /**
     * When the server answers anything other than "completed" after a finish request, a diagnostic
     * record with first field 1 is uploaded. When getUserInfo() is null, the corp code, user id and
     * name are sent as empty strings.
     */
    public void updateCourseStudyFinishedSuccess(String msg, String courseId, String sourceId, String providerCorpCode, String chapterId, long currentPosition, long currentStudyTime, String recordId, String resourceId, int timeToFinish) {
        LogUtil.debug("updateCourseStudySatisfyMinTimeSuccess msg:" + msg + "courseId" + courseId + "---sourceId:" + sourceId + "--providerCorpCode:" + providerCorpCode);
        // Progress is hidden before the check, so the indicator clears whether or not a report is
        // uploaded.
        mView.hideProgress();

        if (!msg.equals(COURSE_STUDY_FINISH_FLAG)) {
            LogUtil.debug("msg is not completed getStudyRecordList");
            // The record's first field is 1 here and 0 in updateCourseRecordSuccess, which tells
            // the two mismatch cases apart. The resource type is fixed to video and a new
            // BigDataModel is created for each upload.
            CourseFinishBean courseFinishBean = new CourseFinishBean(
                    new Info(1, chapterId, courseId, currentPosition, currentStudyTime, 0, providerCorpCode, recordId, resourceId, sourceId, timeToFinish, "video"),
                    AppInfoUtil.getPackageName(), GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getCorpCode() : "",
                    TimeUtils.date2String(new Date()), Build.BRAND, "Android-VideoFinishedBug", courseId,
                    GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getUserId() : "",
                    GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getUserName() : "", AppInfoUtil.getVersionName());
            BigDataModel bigDataModel = new BigDataModel();
            bigDataModel.uploadCourseFinishBug(courseFinishBean);

        }
    }

    public void updateCourseRecordSuccess(String msg, String courseId, String sourceId, String providerCorpCode, String chapterId, long currentPosition, long currentStudyTime, String recordId, String resourceId, int timeToFinish) {
        // Reports the reverse mismatch: the server says completed although local study time is
        // below the finish threshold. For example, 200 against 300 uploads a record, while 300
        // against 300 does not.
        if (msg.equals(COURSE_STUDY_FINISH_FLAG) && currentStudyTime < timeToFinish) {

            CourseFinishBean courseFinishBean = new CourseFinishBean(
                    new Info(0, chapterId, courseId, currentPosition, currentStudyTime, 0, providerCorpCode, recordId, resourceId, sourceId, timeToFinish, "video"),
                    AppInfoUtil.getPackageName(), GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getCorpCode() : "",
                    TimeUtils.date2String(new Date()), Build.BRAND, "Android-VideoFinishedBug", courseId,
                    GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getUserId() : "",
                    GlobalData.getInstance().getUserInfo() != null ? GlobalData.getInstance().getUserInfo().getUserName() : "", AppInfoUtil.getVersionName());
            BigDataModel bigDataModel = new BigDataModel();
            bigDataModel.uploadCourseFinishBug(courseFinishBean);
        }
        // Progress is hidden only after any upload has been started.
        mView.hideProgress();
    }

    public void updateCourseRecordFailed(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

    public void writeRecordWhileClose(String courseRelId, String applyRelId, String providerCorpCode, String chapterId,
                                      String resourceId, long currentStudyTime, Integer minStudyTime, long position,
                                      String mediaTime, String resourceType, long sysBegin) {
        mView.showProgress();
        // Sends the playback snapshot taken when the player closes; the result returns through
        // writeRecordWhileCloseSuccess or writeRecordWhileCloseFailed.
        mModel.writeRecordWhileClose(courseRelId, applyRelId, providerCorpCode, chapterId, resourceId, currentStudyTime, minStudyTime, position, mediaTime, resourceType, sysBegin);
    }

    public void writeRecordWhileCloseFailed(AppErrorInfo appErrorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(appErrorInfo);
    }

    public void writeRecordWhileCloseSuccess() {
        mView.hideProgress();
    }


    public void uploadHeartBeat(String courseId) {
        // Heartbeat runs without a progress indicator, and no callback in this class handles its
        // result.
        mModel.uploadHeartBeat(courseId);
    }

    public void loadQuestionList(String infixTestSettingId, String providerCorpCode) {
        mView.showProgress();
        mModel.loadQuestionList(infixTestSettingId, providerCorpCode);
    }

    public void loadQuestionListSuccess(List<ElsQuestion> questions, String infixTestSettingId) {
        mView.hideProgress();
        // Cached for submitTestPaper; the test paper dialog is closed before the exam dialog opens
        // with the same list.
        mQuestions = questions;
        mView.dismissTestsPaperDialog();
        mView.showExamDialog(questions, infixTestSettingId);
    }

    public void loadQuestionListFailed(String msg) {
        // The message is ignored; only the progress indicator is cleared.
        mView.hideProgress();
    }

    public void submitTestPaper(boolean isFreeAnswer, String infixTestSettingId, String providerCorpCode) {
        if (null == mQuestions || 0 == mQuestions.size()) {
            Log.w(TAG, "submitTestPaper failed ,Question is empty");
            return;
        }
        // In strict mode every question needs an answer. Unanswered positions are collected as
        // 1-based indexes, so questions 2 and 5 yield "2,5,", and the trailing comma is cut before
        // the toast text is built.
        if (!isFreeAnswer) {
            StringBuilder unFinishedIndex = new StringBuilder();
            for (int i = 0; i < mQuestions.size(); i++) {
                if (mQuestions.get(i).getUserChoose() == 0) {
                    unFinishedIndex.append(i + 1).append(",");
                }
            }
            if (unFinishedIndex.length() > 0) {
                String str = ResUtils.INSTANCE.getString(R.string.els_tests_un_finished_tips, unFinishedIndex.substring(0, unFinishedIndex.length() - 1).toString());
                mView.showToast(str);
                return;
            }
        }
        mView.dismissTestsPaperDialog();
        List<QuestionAndAnswer> questionAndAnswers = new ArrayList<>();
        for (int i = 0; i < mQuestions.size(); i++) {
            int userAnswer = mQuestions.get(i).getUserChoose();
            // Only reachable in free-answer mode: an unanswered question is still sent, with a
            // null item id.
            if (userAnswer == 0) {
                QuestionAndAnswer questionAndAnswer = new QuestionAndAnswer(mQuestions.get(i).getQuestionId(), null);
                questionAndAnswers.add(questionAndAnswer);
            } else {
                //userChoose 按位记录所选选项，第 j 位对应第 j 个选项
                int j = 0;
                // Worked example: userChoose 5 is binary 101, so bits 0 and 2 are set and items 0
                // and 2 are each sent as a separate entry with the same question id.
                do {
                    int temp = userAnswer % 2;
                    userAnswer /= 2;
                    if (temp > 0) {
                        QuestionAndAnswer questionAndAnswer = new QuestionAndAnswer(mQuestions.get(i).getQuestionId(), mQuestions.get(i).getQuestionItems().get(j).getItemId());
                        questionAndAnswers.add(questionAndAnswer);
                    }
                    j++;
                } while (userAnswer > 0);
            }
        }
        mView.showProgress();
        // The list holds one entry per selected option, so a multi-choice question contributes
        // several entries.
        mModel.submitTestsPager(infixTestSettingId, questionAndAnswers, providerCorpCode);
    }

    public void submitTestPaperSuccess(boolean isPassed) {
        mView.hideProgress();
        mView.showTestsResult(isPassed);
    }

    public void submitTestPaperFailed() {
        mView.hideProgress();
    }

    public void getTestsResult(String infixTestSettingId, String providerCorpCode) {
        mView.showProgress();
        // The result dialog is closed before the answer analysis is fetched and shown through
        // showQuestionAnswerAnalysis.
        mView.dismissTestResultDialog();
        mModel.getTestsResult(infixTestSettingId, providerCorpCode);
    }

    public void getTestsResultSuccess(List<ElsTestsUserAnswerInfo> userAnswerInfoList) {
        mView.hideProgress();
        mView.showQuestionAnswerAnalysis(userAnswerInfoList);
    }

    public void getTestsResultFailed() {
        mView.hideProgress();
    }

    public void skipTemporarily() {
        mView.dismissTestResultDialog();
    }

    /**
     * All three result-dialog actions close that dialog; only reAttendExam also resets the test
     * paper dialog for another attempt.
     */
    public void reAttendExam() {
        mView.dismissTestResultDialog();
        mView.resetTestsPaperDialg();
    }

    public void reStudy() {
        mView.dismissTestResultDialog();
    }
}
