/*
 * Presenter for course search. It asks the model for hot tags and passes the list to the view, or
 * shows the error. No progress indicator is shown for this request.
 */
package com.galmetra.android.defaults.tmc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.tmc.model.TmcCourseSearchModel;
import com.galmetra.android.defaults.tmc.view.TmcCourseSearchView;

import java.util.List;

/**
 * 微课搜索：热门标签
 */
public class TmcCourseSearchPresenter extends BaseMVPPresenter<TmcCourseSearchView, TmcCourseSearchModel> {

	public TmcCourseSearchPresenter(TmcCourseSearchView tmcCourseSearchView) {
		attachView(tmcCourseSearchView);
	}

	@Override
	protected TmcCourseSearchModel initModel() {
		// Passes this presenter so the model can call the Success and Failed methods back.
		return new TmcCourseSearchModel(this);
	}

	public void getHotTags() {
		mModel.getHotTags();
	}

	public void getHotTagsSuccess(List<String> hotTagList) {
		mView.setHotTagList(hotTagList);
		// The same list is also passed to the refresh button setter.
		mView.setRefreshBtn(hotTagList);
	}

	public void getHotTagsFailed(AppErrorInfo appErrorInfo) {
		mView.showErrorMessage(appErrorInfo);
	}
}
