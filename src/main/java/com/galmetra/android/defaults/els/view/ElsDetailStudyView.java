/*
 * Contract for the study tab of a course detail screen. The presenter sends the chapter structure
 * with a progress tip, and the step list with an overall completion flag that drives the finish
 * button. It also sends pre-test or post-test papers to load, or signals that no valid exam
 * exists.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsCourseStep;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;

import java.util.List;

public interface ElsDetailStudyView extends BaseMVPView {
    /**
     * 显示章节列表
     *
     * @param studyChapterStep 学习信息
     * @param learnTaskStatusTip 课程学习进度
     */
    void showChapterList(ElsCourseChapter studyChapterStep, String learnTaskStatusTip);

    /**
     * 判断学习是否结束，控制完成课程按钮状态
     *
     * @param courseStepsList
     * @param totalComplete
     */
    void checkIfAllCompleted(List<ElsCourseStep> courseStepsList, boolean totalComplete);

    /**加载预测试界面*/
    void loadPretestData(OpenCoursePaper pretestpaper);

    /**加载后测试界面*/
    void loadPosttestData(OpenCoursePaper posttestpaper);

    /**
     * 没有有效的考试列表
     */
    void showNoExamDialog();
}
