/*
 * Presenter for the course summary. There are two paths that both end in navigationToNextPage with
 * a TimeMicroCourse. loadData fetches the course directly, while selectAndGetCourse has the model
 * select it first. Both paths wrap the request with showProgress and hideProgress, and on failure
 * they show the error and stay on the page.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.model.TmcCourseSummaryModel;
import com.galmetra.android.defaults.tmc.view.TmcCourseSummaryView;

/**
 * 微课简介：选课（未选时）并取得课程任务，进入下一页
 */
public class TmcCourseSummaryPresenter extends BaseMVPPresenter<TmcCourseSummaryView, TmcCourseSummaryModel> {

	public TmcCourseSummaryPresenter(TmcCourseSummaryView tmcCourseSummaryView) {
		attachView(tmcCourseSummaryView);
	}

	@Override
	protected TmcCourseSummaryModel initModel() {
		// Passes this presenter so the model can call the Success and Failed methods back.
		return new TmcCourseSummaryModel(this);
	}

	/**
	 * Only fetches the course; it does not select it.
	 */
	public void loadData(String courseId) {
		getMultitaskCourse(courseId);
	}

	public void getMultitaskCourse(String courseId) {
		mView.showProgress();
		mModel.getMultitaskCourse(courseId);
	}

	public void getMultitaskCourseSuccess(TimeMicroCourse timeMicroCourse) {
		mView.hideProgress();
		mView.navigationToNextPage(timeMicroCourse);
	}

	public void getMultitaskCourseFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}

	/**
	 * The model is only asked to select the course, yet its success callback below receives a full
	 * TimeMicroCourse to navigate with.
	 */
	public void selectAndGetCourse(String courseId) {
		mView.showProgress();
		mModel.selectCourse(courseId);
	}

	/**
	 * Same handling as getMultitaskCourseSuccess, so both paths open the same next page.
	 */
	public void selectAndGetCourseSuccess(TimeMicroCourse timeMicroCourse) {
		mView.hideProgress();
		mView.navigationToNextPage(timeMicroCourse);
	}

	public void selectAndGetCourseFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}
}
