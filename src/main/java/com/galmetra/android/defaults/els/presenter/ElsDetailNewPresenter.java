/*
 * Presenter for a course detail screen that loads course info and handles selecting, applying for,
 * removing, praising, collecting and recommending a course. Most requests show progress and call
 * the model, and the model calls the matching *Success or *Failed method, which hides progress and
 * updates the view. Selecting or applying starts with checkCourseIfLimited, whose success calls
 * the model's applyCourse or selectCourse depending on needApproval. getElsPlayerResultSuccess
 * updates the shared study log bean and then picks a player view from the course standard. The
 * recommend calls subscribe directly to model streams instead of using callbacks.
 */
package com.galmetra.android.defaults.els.presenter;

import android.app.Activity;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.constants.ElsConstants;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.model.ElsDetailNewModel;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.view.ElsDetailNewView;
import com.galmetra.android.mc.character.StringUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * 课程详情presenter
 */
public class ElsDetailNewPresenter extends BaseMVPPresenter<ElsDetailNewView, ElsDetailNewModel> {

    public ElsDetailNewPresenter(ElsDetailNewView elsDetailNewView) {
        attachView(elsDetailNewView);
    }

    @Override
    protected ElsDetailNewModel initModel() {
        // The model receives this presenter so it can call the callbacks below.
        return new ElsDetailNewModel(this);
    }

    /**
     * 获取课程基础信息
     */
    public void getCourseInfo(String courseId) {
        mView.showProgress();
        mModel.getCourseInfoById(courseId);
    }

    public void getCourseInfoFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * Fragments are shown before the base info. elsCourse is null-checked in all three flags.
     */
    public void getCourseInfoSuccess(ElsCourseInfo elsCourse) {
        mView.hideProgress();
        mView.showFragments(elsCourse);
        mView.showCourseBaseInfo(elsCourse);
        // The first flag is true only for status "UNCHECKED"; a null course gives false, false and
        // a null apply status.
        mView.updateSelectState(elsCourse != null && "UNCHECKED".equals(elsCourse.getCourseStatus()), elsCourse != null && elsCourse.getNeedApproval(), elsCourse != null ? elsCourse.getApplyStatus() : null);
    }

    /**
     * 选课成功
     */
    public void selectCourseSuccess(ElsCourseInfo currentElsCourse) {
        mView.hideProgress();
        mView.updateCourseInfo(currentElsCourse);
        mView.updateSelectState(currentElsCourse != null && "UNCHECKED".equals(currentElsCourse.getCourseStatus()), currentElsCourse != null && currentElsCourse.getNeedApproval(), currentElsCourse != null ? currentElsCourse.getApplyStatus() : null);
        // A direct selection passes true as the first study-fragment flag; applying and removing
        // pass false.
        mView.updateStudyFragment(true, true);
        mView.showSelectCourseTip(currentElsCourse);
        mView.completeNewbieTask();
    }

    /**
     * 选课失败
     */
    public void selectCourseFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 申请选课成功
     */
    public void applyCourseSuccess(ElsCourseInfo currentElsCourse) {
        mView.hideProgress();
        mView.updateCourseInfo(currentElsCourse);
        mView.updateSelectState(currentElsCourse != null && "UNCHECKED".equals(currentElsCourse.getCourseStatus()), currentElsCourse != null && currentElsCourse.getNeedApproval(), currentElsCourse != null ? currentElsCourse.getApplyStatus() : null);
        mView.showApplyCourseTip(currentElsCourse);
        mView.updateStudyFragment(false, true);
        mView.completeNewbieTask();
    }

    /**
     * 申请选课失败
     */
    public void applyCourseFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 点赞
     */
    public void praisedOrCancelCourse(String courseId) {
        mView.showProgress();
        mModel.praiseOrCancelCourse(courseId);
    }

    /**
     * 点赞成功
     */
    public void praisedOrCancelCourseSuccess(Boolean isPraised) {
        mView.hideProgress();
        mView.praisedOrCancelCourseSuccess(isPraised);
    }

    /**
     * 点赞失败
     */
    public void praisedOrCancelCourseFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 退课
     */
    public void removeSelectedCourse(String courseId) {
        mView.showProgress();
        mModel.removeSelectedCourse(courseId);
    }

    public void removeSelectedCourseFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    public void removeSelectedCourseSuccess(ElsCourseInfo currentElsCourse) {
        mView.hideProgress();
        mView.showRemoveCourseTip(currentElsCourse);
        mView.updateCourseInfo(currentElsCourse);
        // After removal the first select-state flag is true no matter what status the returned
        // course has.
        mView.updateSelectState(true, currentElsCourse != null && currentElsCourse.getNeedApproval(), currentElsCourse != null ? currentElsCourse.getApplyStatus() : null);
        mView.updateStudyFragment(false, true);
    }

    /**
     * 收藏
     */
    public void collectionOrCancelCourse(String courseId, String handleType) {
        mView.showProgress();
        mModel.collectionOrCancelCourse(courseId, handleType);
    }

    /**
     * 收藏成功
     */
    public void collectionOrCancelCourseSuccess(Boolean isCollect, String handleType) {
        mView.hideProgress();
        // The view gets the new collect state and the handle type in two separate calls.
        mView.collectionOrCancelCourse(isCollect);
        mView.collectionOrCancelCourseSuccess(handleType);
    }

    public void collectionOrCancelCourseFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 获取学习课程初始数据
     * @param courseId
     * @param scoId
     * @param totalTimeInfo
     */
    public void loadCoursePlayData(String courseId, String scoId, Double totalTimeInfo, String courseStandard) {
        mView.showProgress();
        mModel.getElsScoPlayerResult(courseId, scoId, totalTimeInfo, courseStandard);
    }

    public void getElsPlayerResultSuccess(ElsPlayerResult playerResult, Double totalTimeInfo) {
        mView.hideProgress();
        // A null result only hides progress; no view is chosen.
        if (playerResult != null) {
            //埋点数据更新
            if (StudyLogUtils.logBean != null) {
                if (playerResult.getElsScoInfo() != null) {
                    StudyLogUtils.logBean.setCourseItemId(playerResult.getElsScoInfo().getScoId());
                    StudyLogUtils.logBean.setCourseItemName(playerResult.getElsScoInfo().getScoName());
                    StudyLogUtils.logBean.setMinStudyTime(playerResult.getElsScoInfo().getMinStudyTime() == null ? null : playerResult.getElsScoInfo().getMinStudyTime().longValue());
                } else {
                    StudyLogUtils.logBean.setCourseItemId(playerResult.getElsCourseInfo().getId());
                    StudyLogUtils.logBean.setCourseItemName(playerResult.getElsCourseInfo().getCourseTitle());

                    long courseTime = playerResult.getElsCourseInfo().getMinStudyTime() == null ? 0 : playerResult.getElsCourseInfo().getMinStudyTime().longValue();
                    StudyLogUtils.logBean.setMinStudyTime(courseTime);
                }

            }
            //埋点数据保存
            StudyLogUtils.saveStudyLog("ENTER_COURSE_ITEM");
            //根据课程场景来选择当前的显示的视图
            String courseStandard = playerResult.getElsCourseInfo().getCourseStandard();
            // Document, URL and package standards go to the no-video view along with
            // totalTimeInfo, and AUDIOCOURSE goes to the audio player. Any other standard is
            // routed by whether a video URL exists.
            if (courseStandard.equals("ONLINEDOC")
                || courseStandard.equals("OLINEURL")
                || courseStandard.equals("ONLINEPACKAGE")) {
                mView.playNoVideoUrlCourse(playerResult, totalTimeInfo);
            } else if (courseStandard.equals("AUDIOCOURSE")) {
                mView.playAudioCourse(playerResult);
            } else {
                // A course URL needs to be non-empty, but a SCO URL must be non-blank, so a
                // whitespace-only course URL still selects playSco.
                if (playerResult.getElsCourseInfo() != null && (StringUtils.isNotEmpty(playerResult.getElsCourseInfo().getVideoUrl()) || (playerResult.getElsScoInfo() != null) && StringUtils.isNotBlank(playerResult.getElsScoInfo().getVideoUrl()))) {
                    mView.playSco(playerResult);
                } else {
                    // With no video URL, only MOBILEMICROCOURSE shows the micro-course view; every
                    // other standard uses the no-video SCO view.
                    if (courseStandard.equals("MOBILEMICROCOURSE")) {
                        mView.showMicroCourse(playerResult);
                    } else {
                        mView.playNoVideoUrlScoCourse(playerResult);
                    }
                }
            }
        }
    }

    /**
     * 获取学习课程初始数据异常
     * @param errorInfo
     */
    public void getElsPlayerResultFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 更新学习记录
     */
    public void changeChapterView(int courseStandard, Activity activity, String courseId, boolean needApproval, boolean showPlayer, ElsCourseInfo elsCourse) {
        // No progress indicator is shown; the model reports through changeChapterViewSuccess with
        // the showPlayer and needApproval flags.
        mModel.syncSingleCourseStudyRecord(courseStandard, activity, courseId, needApproval, showPlayer, elsCourse);
    }

    public void changeChapterViewSuccess(boolean showPlayer, boolean needApproval) {
        mView.changeChapterView(showPlayer, needApproval);
    }

    /**
     * 检查课程是否在有效期内
     *
     * @param courseId
     */
    public void checkCourseIfLimited(String courseId, boolean needApproval) {
        mView.showProgress();
        mModel.checkCourseIfLimited(courseId, needApproval);
    }

    public void checkCourseIfLimitedFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    public void checkCourseIfLimitedSuccess(String courseId, boolean needApproval) {
        // Progress is left showing here while the model carries on with applyCourse or
        // selectCourse.
        if (needApproval) {
            mModel.applyCourse(courseId);
        } else {
            mModel.selectCourse(courseId);
        }
    }

    public void getSourseUr(String courseRelId, String appLyRelId, String mappingCorpId) {
        // No progress indicator is shown; the resolved address goes to showSourseUrl.
        mModel.getSourseUrl(courseRelId, appLyRelId, mappingCorpId);
    }

    public void getSourseUrlSuccess(String playAddress) {
        mView.showSourseUrl(playAddress);
    }

    /**
     * 课程上心跳
     *
     * @param courseCode 课程code
     */
    public void uploadHeartBeat(String courseCode) {
        mModel.uploadHeartBeat(courseCode);
    }

    public void recommendCourse(ElsConstants.RECOMMEND_SCOPE recommendScope, List<String> scopeIds) {
        // The first consumer passes the Boolean result to the view; the second turns any error
        // into AppErrorInfo for showErrorMessage. No progress indicator is shown.
        mModel.recommendCourse(recommendScope, scopeIds).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                mView.showRecommendResult(aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
            }
        });
    }

    public void abortRecommendCourse(List<String> courseCodeList) {
        // Same subscription pattern as recommendCourse, with the result going to
        // showAbortRecommendResult.
        mModel.abortRecommendCourse(courseCodeList).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                mView.showAbortRecommendResult(aBoolean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
            }
        });
    }
}
