/*
 * Connects HeadlineIndexView and HeadlineIndexModel for loading the headline channel list.
 * getHeadlineCategorys shows progress and asks the model. The model answers through the Success or
 * Failed method, and each one hides progress and hands a channel list to the view. Every method
 * returns early while mView is null.
 */
package com.galmetra.android.defaults.headline.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.defaults.headline.model.HeadlineIndexModel;
import com.galmetra.android.defaults.headline.view.HeadlineIndexView;

import java.util.List;

public class HeadlineIndexPresenter extends BaseMVPPresenter<HeadlineIndexView, HeadlineIndexModel> {
	
	public HeadlineIndexPresenter(HeadlineIndexView mvpView) {
		attachView(mvpView);
	}
	
	@Override
	protected HeadlineIndexModel initModel() {
		return new HeadlineIndexModel(this);
	}

	public void getHeadlineCategorys() {
		if(mView == null) {
			return;
		}
		mView.showProgress();
		mModel.getHeadlineCategorys();
	}
	
	public void getHeadlineCategorysSuccess(List<HeadlineChannel> categoryList) {
		if (mView == null) {
			return;
		}
		mView.hideProgress();
		mView.showKategoryBar(categoryList);
	}
	
	/**
	 * A failure still passes the model's channel list to showKategoryBar, so the view gets both
	 * the error message and whatever channels the model supplies.
	 */
	public void getHeadlineCategorysFailed(AppErrorInfo appError, List<HeadlineChannel> categoryList) {
		if (mView == null) {
			return;
		}
		mView.hideProgress();
		mView.showErrorMessage(appError);
		mView.showKategoryBar(categoryList);
	}
}
