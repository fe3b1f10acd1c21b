/*
 * Presenter for course evaluation. It loads the user's evaluation record and chooses between the
 * operate layout and the statistics layout. Submitting an evaluation always ends on the statistics
 * layout. Every request is wrapped with showProgress and hideProgress, and failures show the
 * error.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tmc.domain.UserPraiseRecord;
import com.galmetra.android.defaults.tmc.model.TmcEvaluateModel;
import com.galmetra.android.defaults.tmc.view.TmcEvaluateView;

/**
 * 微课评价：已评价显示统计，未评价显示评价操作
 */
public class TmcEvaluatePresenter extends BaseMVPPresenter<TmcEvaluateView, TmcEvaluateModel> {

	public TmcEvaluatePresenter(TmcEvaluateView tmcEvaluateView) {
		attachView(tmcEvaluateView);
	}

	@Override
	protected TmcEvaluateModel initModel() {
		// Passes this presenter so the model can call the Success and Failed methods back.
		return new TmcEvaluateModel(this);
	}

	public void getUserIsEvaluated(String courseId) {
		mView.showProgress();
		mModel.getUserIsEvaluated(courseId);
	}

	public void getUserIsEvaluatedSuccess(UserPraiseRecord userPraiseRecord) {
		mView.hideProgress();
		// A null or empty status means the user has not evaluated yet, so the operate layout is
		// shown. The null check runs first so isEmpty is never called on null. For example, a
		// status of "USEFUL" skips this branch and shows the statistics.
		if (userPraiseRecord.getStatus() == null || userPraiseRecord.getStatus().isEmpty()) {
			mView.showOperateLayout();
			// The record is still passed on, so the operate layout can show the current counts.
			mView.setOperateInfo(userPraiseRecord);
		} else {
			mView.showStatisticsLayout();
			mView.setStatisticsInfo(userPraiseRecord);
		}
	}

	public void getUserIsEvaluatedFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}

	public void evaluateCourse(UserPraiseRecord userPraiseRecord) {
		mView.showProgress();
		mModel.evaluateCourse(userPraiseRecord);
	}

	/**
	 * Uses the record returned by the model, so the statistics reflect the submitted evaluation.
	 */
	public void evaluateCourseSuccess(UserPraiseRecord userPraiseRecord) {
		mView.hideProgress();
		mView.showStatisticsLayout();
		mView.setStatisticsInfo(userPraiseRecord);
	}

	public void evaluateCourseFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}
}
