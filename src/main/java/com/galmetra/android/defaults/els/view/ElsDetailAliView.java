/*
 * Contract between the presenter and a course detail screen that plays video through Ali play
 * authorization. The presenter delivers the chapter list and study records. It supplies play auth
 * together with video info for playback, or a refreshed auth alone when the UI should not change,
 * and it reports when loading course info fails. An exam flow runs through the same contract: show
 * the exam dialog with its questions and title, report pass or fail, show answer analysis, reset
 * the paper, and dismiss the dialogs.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.domain.AliChapterInfo;
import com.galmetra.android.defaults.els.domain.AliVideoInfo;
import com.galmetra.android.defaults.els.domain.AliplayAuthInfo;
import com.galmetra.android.defaults.els.domain.AliplayRecordInfo;
import com.galmetra.android.defaults.els.domain.ElsQuestion;
import com.galmetra.android.defaults.els.domain.ElsTestsUserAnswerInfo;

import java.util.List;

public interface ElsDetailAliView extends BaseMVPView {

    /**
     * 显示章节列表
     * @param list
     */
    void showAliChapterList(List<AliChapterInfo> list);

    /**
     * 根据videoId，获取视频播放地址
     * @param authInfo
     */
    void showVideoPlayAuth(AliplayAuthInfo authInfo,AliVideoInfo videoInfo);

    /**
     * 刷新视频播放地址，无需刷新UI
     * @param authInfo
     */
    void refreshVideoPlayAuth(AliplayAuthInfo authInfo);

    /**
     * 获取课程信息失败
     */
    void getCourseInfoFailed();

    /**
     * 更新课程学习记录视图
     * @param studyRecordList
     */
    void showStudyRecordList(List<AliplayRecordInfo> studyRecordList);

    /**
     * 考试弹窗
     * @param questions
     * @param examTitle
     */
    void showExamDialog(List<ElsQuestion> questions, String examTitle);
    /**
     * 隐藏考试弹窗
     */
    void dismissTestsPaperDialog();
    /**
     * 考试提交结果
     */
    void showTestsResult(boolean isTestsPass);
    /**
     * 隐藏考试弹窗背景
     */
    void dismissTestResultDialog();
    /**
     * 回答答案解析
     * @param answerInfoList
     */
    void showQuestionAnswerAnalysis(List<ElsTestsUserAnswerInfo> answerInfoList);

    /**
     * 重置考试弹窗
     */
    void resetTestsPaperDialg();
}
