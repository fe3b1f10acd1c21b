/*
 * Loads a course's evaluation paper, submits the user's rating and answers, and relays each
 * outcome from the model to the view. Only loading touches the progress indicator. Failures arrive
 * as plain message strings, and mView is never checked for null.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.model.ElsEvaluateModel;
import com.galmetra.android.defaults.els.view.ElsEvaluateView;

import java.util.List;

public class ElsEvaluatePresenter extends BaseMVPPresenter<ElsEvaluateView, ElsEvaluateModel> {
	
	public ElsEvaluatePresenter(ElsEvaluateView elsEvaluateView) {
		attachView(elsEvaluateView);
	}
	
	@Override
	protected ElsEvaluateModel initModel() {
		return new ElsEvaluateModel(this);
	}
	
	public void loadData(String courseId) {
		mView.showProgress();
		mModel.loadEvaluatePaper(courseId);
	}
	
	public void loadDataSuccess(OpenCoursePaper openCoursePaper){
		mView.hideProgress();
		mView.showRecycleViewList(openCoursePaper);
	}
	
	/**
	 * rate and answerItems are forwarded as given, and no progress indicator is shown for the
	 * submission.
	 */
	public void submit(String courseId, float rate, List<OpenCourseAnswerItem> answerItems) {
		mModel.submit(courseId, rate,answerItems);
	}
	
	public void submitSuccess(OpenCoursePaperSubmitResult openCoursePaper){
		mView.submitSuccess(openCoursePaper);
	}
	
	
	/**
	 * The model's message string goes to the view as is; the progress indicator is not changed
	 * here.
	 */
	public void loadDataFailed(String failMsg) {
		mView.loadDataFailed(failMsg);
	}
	
	public void submitFailed(String failMsg) {
		mView.submitFailed(failMsg);
	}
	
}
