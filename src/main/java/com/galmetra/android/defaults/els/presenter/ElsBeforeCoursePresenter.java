/*
 * Presenter for a course's pre-test and post-test paper. It shows a progress indicator, asks
 * ElsBeforeCourseModel to load or submit, and turns the model's callbacks into view updates.
 * Paging and answer changes go straight to the view without touching the model. The model is built
 * with a reference back to this presenter so it can call loadDataSuccess, submitAfterPagerSuccess
 * and submitFailed.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.model.ElsBeforeCourseModel;
import com.galmetra.android.defaults.els.view.ElsBeforeCourseView;

import java.util.List;

public class ElsBeforeCoursePresenter extends
    BaseMVPPresenter<ElsBeforeCourseView, ElsBeforeCourseModel> {

  @Override
  protected ElsBeforeCourseModel initModel() {
    return new ElsBeforeCourseModel(this);
  }

  public ElsBeforeCoursePresenter(ElsBeforeCourseView elsBeforeCourseView) {
    // The view is attached in the constructor, so mView is already set before any public method
    // runs.
    attachView(elsBeforeCourseView);
  }

  /**
   * 加载后测数据
   *
   * @param courseId
   */
  public void loadData(String courseId) {
    // The progress indicator stays visible until loadDataSuccess or, on a load failure,
    // submitFailed hides it.
    mView.showProgress();
    mModel.loadData(courseId);
  }

  /**
   * 加载后测数据成功
   */
  public void loadDataSuccess(OpenCoursePaper openCoursePager) {
    mView.hideProgress();
    // Progress is hidden before the paper is shown, so the indicator never overlaps the loaded
    // content.
    mView.showPager(openCoursePager);
  }

  /**
   * 跳转到下一页
   *
   * @param nextPager
   */
  public void toNextPager(int nextPager) {
    mView.toNextPager(nextPager);
  }

  /**
   * 提交后测数据
   *
   * @param courseId
   * @param examId
   * @param listAnswers
   */
  public void submitAfterPager(String courseId, String examId,
      List<OpenCourseAnswerItem> listAnswers) {
    mView.showProgress();
    // Progress stays visible until submitAfterPagerSuccess or submitFailed hides it.
    mModel.submitExam(courseId, examId, listAnswers);
  }

  /**
   * 提交后测数据之后
   *
   * @param openCoursePaperSubmitResult
   */
  public void submitAfterPagerSuccess(OpenCoursePaperSubmitResult openCoursePaperSubmitResult) {
    mView.hideProgress();
    mView.submitPager(openCoursePaperSubmitResult);
  }

  /**
   * 提交前测数据
   *
   * @param courseId
   * @param listAnswers
   */
  public void submitBeforePager(String courseId, List<OpenCourseAnswerItem> listAnswers) {
    mView.showProgress();
    // Submits the pre-test answers by course only, without an exam id, unlike submitAfterPager.
    mModel.submitPretest(courseId, listAnswers);
  }

  /**
   * 更改当前答案
   *
   * @param nowAnswer
   * @param nowQuestion
   * @param nowPager
   */
  public void changeAnswers(List<OpenCourseAnswerItem> nowAnswer, OpenCourseQuestion nowQuestion,
      int nowPager) {
    // Passes the current page's answers and question straight to the view; the model is not told
    // about the change.
    mView.changeAnswers(nowAnswer, nowQuestion, nowPager);
  }

  /**
   * 更换页
   *
   * @param newPager
   */
  public void changePager(int newPager) {
    // Makes the same view call as toNextPager; both simply move the view to the given page.
    mView.toNextPager(newPager);
  }

  /**
   * 提交失败
   *
   * @param s
   */
  public void submitFailed(String s) {
    // Hides progress first, so a failed load or submit does not leave the indicator showing.
    mView.hideProgress();
    mView.submitFailed(s);
  }
}
