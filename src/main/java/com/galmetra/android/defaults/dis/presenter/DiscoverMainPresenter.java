/*
 * Drives the discover screen: request methods call DiscoverMainModel, which calls the matching
 * *Success or *Failed method here when its response arrives. These callbacks filter empty or null
 * results before they update DiscoverMainView. The view is attached in the constructor, and the
 * model comes from initModel.
 */
package com.galmetra.android.defaults.dis.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.dis.domain.WorkmateCircle;
import com.galmetra.android.defaults.dis.model.DiscoverMainModel;
import com.galmetra.android.defaults.dis.util.DiscoverUtil;
import com.galmetra.android.defaults.dis.view.DiscoverMainView;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.lib.base.bean.CloudSettingBean;

import java.util.List;

public class DiscoverMainPresenter extends BaseMVPPresenter<DiscoverMainView, DiscoverMainModel> {

	public DiscoverMainPresenter(DiscoverMainView discoverView) {
		super();
		attachView(discoverView);
	}

	@Override
	protected DiscoverMainModel initModel() {
		return new DiscoverMainModel(this);
	}

	public void getOperationalActList() {
		// Progress is shown before the request starts, and both the success and failure callbacks
		// hide it.
		mView.showProgress();
		mModel.getOperationalActList();
	}

	public void getOperationalActListSuccess(List<ActInfo> actInfoList) {
		mView.hideProgress();
		// Types are set only on a non-empty list, but the list, even when empty, is still passed
		// to the view.
		if (ListUtil.isNotEmptyList(actInfoList)) {
			DiscoverUtil.setOperationalActType(actInfoList);
		}
		mView.showDiscoverActList(actInfoList);
	}

	public void getOperationalActListFailed(AppErrorInfo appErrorInfo) {
		mView.hideProgress();
		mView.showErrorMessage(appErrorInfo);
		// A null list is passed after the error so the view can clear or reset its activity
		// section.
		mView.showDiscoverActList(null);
	}

	public void getWorkmateCircleSuccess(WorkmateCircle workmateCircle) {
		mView.showWorkmateCircle(workmateCircle);
	}

	public void getWorkmateCircle() {
		mModel.getUnReadCountAndLastFace();
	}

	public void canShowLink() {
		mModel.canShowLink();
	}

	public void canShowLinkSuccess(Boolean hasLink) {
		// A null result is dropped, so showLink is called only with a real value.
		if (hasLink != null) {
			mView.showLink(hasLink);
		}
	}

	public void getDiscoveryInfos(){
		mModel.getDiscoveryInfos();
	}

	public void getDiscoveryInfosSuccess(List<CloudSettingBean.PopularizeBean> discoveryInfoList){
		// The list arrives already padded by the model for looping; an empty list leaves the
		// banner as it was.
		if(null==mView){
			return;
		}
		if(ListUtil.isNotEmptyList(discoveryInfoList)){
			mView.showBannerBoard(discoveryInfoList);
		}
	}

	public void getDiscoveryInfosFailed(AppErrorInfo appErrorInfo){
		if(null==mView){
			return;
		}
		mView.showErrorMessage(appErrorInfo);
	}

	public void getTopThreeRanksByType() {
		mModel.getTopThreeRanksByType();
	}

	public void getTopThreeRanksByTypeSuccess(List<RankList> rankList) {
		// An empty rank list is handled like a failure with no error info, so the view gets
		// showRankListMessageError(null).
		if (ListUtil.isEmptyList(rankList)) {
			getTopThreeRanksByTypeFailed(null);
			return;
		}
		if (mView != null) {
			mView.showRankListMessage(rankList);
		}
	}

	public void getTopThreeRanksByTypeFailed(AppErrorInfo appErrorInfo) {
		mView.showRankListMessageError(appErrorInfo);
	}
}
