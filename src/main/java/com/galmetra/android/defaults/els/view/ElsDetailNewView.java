package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;

/**
 * Callbacks the presenter uses for the course detail screen: playback per course type, collect and
 * praise results, enrolment state and recommend results.
 */
public interface ElsDetailNewView extends BaseMVPView {

    /**
     * sco课程
     * @param playerInfo 播放地址
     */
    void playSco(ElsPlayerResult playerInfo);

    /**
     * 微课程
     * @param playerResult
     */
    void showMicroCourse(ElsPlayerResult playerResult);

    /**
     * 默认视频课程弹窗提示
     * @param playResult
     * @param duarationTime
     */
    void playNoVideoUrlCourse(ElsPlayerResult playResult, Double duarationTime);

    /**
     * 默认sco课程弹窗提示
     * @param playResult
     */
    void playNoVideoUrlScoCourse(ElsPlayerResult playResult);

    /**
     * 音频课程
     * @param playResult
     */
    void playAudioCourse(ElsPlayerResult playResult);

    /**
     * 获取课程基本信息（简介，目录，评论）
     * @param courseInfo
     */
    void showCourseBaseInfo(ElsCourseInfo courseInfo);

    /**
     * 获取课程地址
     * @param playAddress
     */
    void showSourseUrl(String playAddress);

    /**
     * 是否收藏框
     * @param isCollection
     */
    void collectionOrCancelCourse(Boolean isCollection);

    /**
     * 收藏是否成功
     * @param successDialog
     */
    void collectionOrCancelCourseSuccess(String successDialog);

    /**
     * 点赞课程
     * @param isPraise
     */
    void praisedOrCancelCourseSuccess(Boolean isPraise);

    /**
     * 修改章节切换按钮的状态
     * @param isPrevious 是否可以切换到上一个章节
     * @param isNext 是否可以切换到下一个章节
     */
    void changeChapterView(boolean isPrevious, boolean isNext);

    /**
     * 更新课程信息（课程目录）
     *
     * @param courseInfo 课程信息
     */
    void updateCourseInfo(ElsCourseInfo courseInfo);

    /**
     * 更新学习Fragment 的界面
     *
     * @param isStudyStarted 学习任务是否开始
     **/
    void updateStudyFragment(boolean isStudyStarted, boolean isTaskCompleted);

    /**
     * 更新报名状态
     *
     * @param isUnselected 是否未选课
     * @param needApproval 是否需要审批
     * @param applyStatus  报名审批状态
     */
    void updateSelectState(boolean isUnselected, boolean needApproval, String applyStatus);

    /**
     * 显示报名申请提示框
     *
     * @param courseInfo 课程信息对象
     */
    void showApplyCourseTip(ElsCourseInfo courseInfo);

    /**
     * 显示选修提示框
     *
     * @param courseInfo 课程信息对象
     */
    void showSelectCourseTip(ElsCourseInfo courseInfo);

    /**
     * 显示删除确认框
     *
     * @param courseInfo 课程信息对象
     */
    void showRemoveCourseTip(ElsCourseInfo courseInfo);

    /**
     * 显示各个Fragment 并更新数据
     *
     * @param courseInfo 课程信息对象
     */
    void showFragments(ElsCourseInfo courseInfo);

    /**
     * 停止学习
     *
     * @param success
     */
    void showAbortRecommendResult(boolean success);


    /**
     * 绑定推荐结果
     */
    void showRecommendResult(boolean success);

    /**
     * 完成新人任务
     */
    void completeNewbieTask();
}
