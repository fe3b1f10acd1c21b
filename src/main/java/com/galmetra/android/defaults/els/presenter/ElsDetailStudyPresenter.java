/*
 * Drives a course study screen. Each load method shows the view's progress indicator and asks the
 * model for data. The model's matching success or failed method then hides progress and hands the
 * result or error to the view. Three loads start here: the chapter list, the pre-test paper and
 * the post-test paper. Every access to the view is guarded by a null check on mView.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.els.domain.ElsCourseChapter;
import com.galmetra.android.defaults.els.domain.ElsPlayerResult;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.model.ElsDetailStudyModel;
import com.galmetra.android.defaults.els.view.ElsDetailStudyView;
import com.galmetra.android.defaults.home.util.ListUtil;

public class ElsDetailStudyPresenter extends BaseMVPPresenter<ElsDetailStudyView, ElsDetailStudyModel> {
	
	public ElsDetailStudyPresenter(ElsDetailStudyView view) {
		attachView(view);
	}
	
	@Override
	protected ElsDetailStudyModel initModel() {
		// Passing this presenter gives the model a reference it can use to call the success and
		// failure methods below.
		return new ElsDetailStudyModel(this);
	}
	
	/**
	 * isDirectStart and isFinish are only forwarded to the model. listCourseStepAndItemsSuccess
	 * takes the same two flags and uses them to decide whether completion is checked.
	 */
	public void getChapterListData(ElsCourseInfo courseInfo,boolean isDirectStart,boolean isFinish) {
		if(mView != null) {
			mView.showProgress();
		}
		mModel.getCompleteChapterAndScoInfo(courseInfo,isDirectStart,isFinish);	
	}
	
	public void listCourseStepAndItemsFailed(AppErrorInfo errorInfo){
		if(mView != null) {
			mView.hideProgress();
			mView.showErrorMessage(errorInfo);
		}
	}
	
	public void listCourseStepAndItemsSuccess(ElsCourseChapter courseChapter,String courseStandard,boolean isDirectStart,boolean isFinish) {
		if(mView != null) {
			mView.hideProgress();
			// A null chapter leaves the screen with progress hidden and nothing shown, and no
			// error is reported.
			if(courseChapter != null) {
				mView.showChapterList(courseChapter,courseStandard);
				// Completion is checked only when isFinish is true, using the chapter's step and
				// isDirectStart; with isFinish false the list is just displayed.
				if(isFinish) {	
					mView.checkIfAllCompleted(courseChapter.getStep(),isDirectStart);		
				}	
			}
		}	
	}
	public void loadPretestData(String courseId) {
        if(mView != null) {
			 mView.showProgress();
		 }
		 mModel.loadBeforeData(courseId);
	}
	public void loadBeforeDataFailed(AppErrorInfo errorInfo) {
		if(mView != null) {
			mView.hideProgress();
			mView.showErrorMessage(errorInfo);
		}
	}
	
	public void loadBeforeDataSuccess(OpenCoursePaper coursePaper) {
		if(mView != null) {    
			mView.hideProgress();
			// coursePaper must be non-null here. A paper whose question list is null or empty
			// brings up the no-exam dialog instead of the pre-test.
			if((ListUtil.isNotEmptyList(coursePaper.getQuestions()))) {
				mView.loadPretestData(coursePaper);	
			} else {
				mView.showNoExamDialog();
			}
		}
	}
	
	public void loadPosttestData(String courseId) {
        if(mView != null) {
			 mView.showProgress();
		 }
		 mModel.loadDataAfter(courseId);
	}
	public void loadDataAfterFailed(AppErrorInfo errorInfo) {
		if(mView != null) {
			mView.hideProgress();
			mView.showErrorMessage(errorInfo);
		}
	}
	
	/**
	 * Unlike the pre-test path, the post-test paper goes to the view without any check on its
	 * questions.
	 */
	public void loadDataSuccess(OpenCoursePaper coursePaper) {
		if(mView != null) {    
			mView.hideProgress();
			mView.loadPosttestData(coursePaper);	
		}
	}
	public void getElsPlayerResultFailed(AppErrorInfo errorInfo) {
		if(mView != null) {    
			mView.hideProgress();
			mView.showErrorMessage(errorInfo);	
		}
	}
	
	public void getElsPlayerResultSuccess(ElsPlayerResult result) {
		if(mView != null) {    
			mView.hideProgress();
		}
	}
		
}
