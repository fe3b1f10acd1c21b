/*
 * Runs the discover screen's network requests and hands each result or error to
 * DiscoverMainPresenter. Every request method gets its service from ServiceManager, applies the
 * shared RxJavaUtil transformer, subscribes an Observer that calls back into the presenter, and
 * stores the Subscription in its own field. detachModel cancels any request still running, so no
 * callback reaches the presenter after detach. getXmlyUrl is the exception: it returns the raw
 * Observable for the caller to subscribe.
 */
package com.galmetra.android.defaults.dis.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.WorkmateCircle;
import com.galmetra.android.defaults.dis.presenter.DiscoverMainPresenter;
import com.galmetra.android.defaults.home.api.HomeService;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.bean.CloudSettingBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class DiscoverMainModel extends BaseMVPModel {

	/**
	 * Receives every result of the four subscribing requests; it is set once in the constructor.
	 */
	private DiscoverMainPresenter mDiscoverMainPresenter;

	/**
	 * Each request keeps its own handle so detachModel can cancel it; calling the same request
	 * again overwrites the handle, so only the newest one is cancelled on detach.
	 */
	private Subscription mOperationActListSubscription;
	private Subscription mUnReadCountSubscription;
	private Subscription mCanShowLinkSubscription;
	private Subscription mDiscoveryInfosSubscription;
	private Subscription mRankSubscription;

	public DiscoverMainModel(DiscoverMainPresenter discoverMainPresenter) {
		super();
		mDiscoverMainPresenter = discoverMainPresenter;
	}

	@Override
	protected void detachModel() {
		// Each handle is null-checked because its request may never have been started, and skipped
		// if it already finished or was cancelled.
		super.detachModel();
		if (mOperationActListSubscription != null && !mOperationActListSubscription.isUnsubscribed()) {
			mOperationActListSubscription.unsubscribe();
		}
		if (mUnReadCountSubscription != null && !mUnReadCountSubscription.isUnsubscribed()) {
			mUnReadCountSubscription.unsubscribe();
		}
		if (mCanShowLinkSubscription != null && !mCanShowLinkSubscription.isUnsubscribed()) {
			mCanShowLinkSubscription.unsubscribe();
		}
		if (mDiscoveryInfosSubscription != null && !mDiscoveryInfosSubscription.isUnsubscribed()) {
			mDiscoveryInfosSubscription.unsubscribe();
		}
		if (mRankSubscription != null && !mRankSubscription.isUnsubscribed()) {
			mRankSubscription.unsubscribe();
		}
	}

	public void getOperationalActList() {
		mOperationActListSubscription = ServiceManager.getService(DiscoverService.class)
				.listOperationalActivityInfo()
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<List<ActInfo>>() {

					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable e) {
						// The Throwable is converted to AppErrorInfo so the presenter can hide
						// progress and show the error.
						AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
						mDiscoverMainPresenter.getOperationalActListFailed(appErrorInfo);
					}

					@Override
					public void onNext(List<ActInfo> actInfoList) {
						mDiscoverMainPresenter.getOperationalActListSuccess(actInfoList);
					}
				});
	}

	public void getUnReadCountAndLastFace() {
		// Uses the current user's id; only onNext reaches the presenter, and errors end with no
		// callback.
		mUnReadCountSubscription = ServiceManager.getService(DiscoverService.class).getUnReadCountAndLastFace(MainApplication.getCurrentUserId())
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<WorkmateCircle>() {

					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable throwable) { }

					@Override
					public void onNext(WorkmateCircle workmateCircle) {
						mDiscoverMainPresenter.getWorkmateCircleSuccess(workmateCircle);
					}
				});
	}

	public void canShowLink() {
		// The Boolean result is passed on as-is, and a null value is filtered out by the
		// presenter.
		mCanShowLinkSubscription = ServiceManager.getService(DiscoverService.class).canShowLink()
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable e) { }

					@Override
					public void onNext(Boolean hasLink) {
						mDiscoverMainPresenter.canShowLinkSuccess(hasLink);
					}

				});
	}

	public void getDiscoveryInfos() {
		mDiscoveryInfosSubscription = ServiceManager.getService(DiscoverService.class).getDiscoveryInfos()
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<List<CloudSettingBean.PopularizeBean>>() {

					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable e) {
						ThrowableUtil.throwableToAppErrorInfo(e);
					}

					@Override
					public void onNext(List<CloudSettingBean.PopularizeBean> discoveryInfoList) {
						// Lists that ListUtil does not report as non-empty, and single-item lists,
						// are passed through unwrapped, since a one-image banner needs no
						// wrap-around.
						if(!ListUtil.isNotEmptyList(discoveryInfoList)||1==discoveryInfoList.size()){
							mDiscoverMainPresenter.getDiscoveryInfosSuccess(discoveryInfoList);
							return;
						}
						//解决轮播意外
						List<CloudSettingBean.PopularizeBean> data = new ArrayList<>(discoveryInfoList);
						//给list第一位添加最后一张图片 给最后添加第一张图
						data.add(data.size(),discoveryInfoList.get(0));
						data.add(0,discoveryInfoList.get(discoveryInfoList.size()-1));
						mDiscoverMainPresenter.getDiscoveryInfosSuccess(data);
					}

				});
	}

	public void getTopThreeRanksByType() {
		// The weekly period, the "Android" platform and the app's version name are fixed
		// arguments; errors reach the presenter as AppErrorInfo.
		mRankSubscription = ServiceManager.getService(HomeService.class).getTopThreeRanksByTypeNew("WEEK", "Android", AppInfoUtil.getVersionName())
				.compose(RxJavaUtil.applySchedulersAndHandleError())
				.subscribe(new Observer<List<RankList>>() {

					@Override
					public void onCompleted() { }

					@Override
					public void onError(Throwable e) {
						AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
						mDiscoverMainPresenter.getTopThreeRanksByTypeFailed(appErrorInfo);
					}

					@Override
					public void onNext(List<RankList> rankList) {
						mDiscoverMainPresenter.getTopThreeRanksByTypeSuccess(rankList);
					}
				});
	}

	/**
	 * This Observable is neither subscribed nor stored, so detachModel cannot cancel it; the
	 * caller subscribes to it and must unsubscribe itself.
	 */
	public Observable<ResponseModel<String>> getXmlyUrl(){
		return ServiceManager.getService(DiscoverService.class).getXmlyUrl();
	}
}
