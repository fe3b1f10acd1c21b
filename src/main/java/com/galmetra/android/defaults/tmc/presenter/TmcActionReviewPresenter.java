/*
 * Presenter for the action review page. Each request method first shows a loading indicator, then
 * delegates to TmcActionReviewModel. The model is built with this presenter and reports back
 * through the matching Success or Failed method, which hides the indicator and updates the view.
 * Loading the score uses its own loading view rather than the general progress indicator, so the
 * two must be hidden in pairs.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tmc.model.TmcActionReviewModel;
import com.galmetra.android.defaults.tmc.view.TmcActionReviewView;

/**
 * 微课行动回顾：积分解锁任务项、删除已选微课
 */
public class TmcActionReviewPresenter extends BaseMVPPresenter<TmcActionReviewView, TmcActionReviewModel> {

	/**
	 * Attaches the given view; every method below calls methods on mView.
	 */
	public TmcActionReviewPresenter(TmcActionReviewView tmcActionReviewView) {
		attachView(tmcActionReviewView);
	}

	@Override
	protected TmcActionReviewModel initModel() {
		// Passes this presenter so the model can call the Success and Failed methods back.
		return new TmcActionReviewModel(this);
	}

	public void getUserAvailableScore() {
		mView.showGetScoreLodingView();
		mModel.getUserAvailableScore();
	}

	/**
	 * Enables the unlock OK button only after the credit arrives, so a failed load leaves the
	 * button as it was.
	 */
	public void getUserAvailableScoreSuccess(double credit) {
		mView.hideGetScoreLodingView();
		mView.showAvailableScore(credit);
		mView.setUnlockOkBtnEnable();
	}

	/**
	 * Hides the score loading view, not the general progress indicator.
	 */
	public void getUserAvailableScoreFailed(AppErrorInfo appErrorInfo) {
		mView.hideGetScoreLodingView();
		mView.showErrorMessage(appErrorInfo);
	}

	public void removeSelectMicroCourse(String courseId) {
		mView.showProgress();
		mModel.removeSelectMicroCourse(courseId);
	}

	public void removeSelectMicroCourseSuccess() {
		mView.hideProgress();
		// After removing the course, the page leaves and returns to the optional course list.
		mView.backToOptionalCourseActivity();
	}

	public void removeSelectMicroCourseFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}

	/**
	 * The credit and item id are passed to the model unchanged.
	 */
	public void unlockCourseItem(String courseId, Double unlockCredit, String itemId) {
		mView.showProgress();
		mModel.unlockCourseItem(courseId, unlockCredit, itemId);
	}

	/**
	 * Shows the returned message, then refreshes the list so the unlocked item is shown in its new
	 * state.
	 */
	public void unlockCourseItemSuccess(String msg) {
		mView.hideProgress();
		mView.showUnlockSuccessHints(msg);
		mView.updateList();
	}

	public void unlockCourseItemFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
	}
}
