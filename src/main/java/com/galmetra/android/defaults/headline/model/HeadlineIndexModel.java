/*
 * Loads the top-level headline channels from HeadlineService as an Rx observable and reports the
 * result to HeadlineIndexPresenter. On success and on error alike, the list handed to the
 * presenter begins with a locally built "main_news" channel, so it always holds at least that
 * entry. The subscription is stored in mSubscription, inherited from BaseMVPModel.
 */
package com.galmetra.android.defaults.headline.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.headline.api.HeadlineService;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;
import com.galmetra.android.defaults.headline.presenter.HeadlineIndexPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

/** 
 * <p>文件描述:资讯分类数据获取</p> 
 */
public class HeadlineIndexModel extends BaseMVPModel {
    
	/**
	 * Receives every outcome; this model only calls back into it.
	 */
	private HeadlineIndexPresenter mHeadlineIndexPresenter;
	
    public HeadlineIndexModel(HeadlineIndexPresenter headlineIndexPresenter) {
        mHeadlineIndexPresenter = headlineIndexPresenter;
    }

	@Override
	protected void detachModel() {
		
	}

	/**
	 * 获取所有栏目
	 */
	public void getHeadlineCategorys() {
		HeadlineService headlineService = ServiceManager.getService(HeadlineService.class);
		// RxJavaUtil's transformer is composed on before subscribing, so it applies before the
		// observer's callbacks run.
		Observable<List<HeadlineChannel>> observable = headlineService.listFirstChannel().compose(RxJavaUtil.applySchedulersAndHandleError());
		Observer<List<HeadlineChannel>> observer = new Observer<List<HeadlineChannel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            	// On failure the presenter gets the converted error together with a list holding
            	// only the main_news channel.
            	AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
            	List<HeadlineChannel> emptyList = new ArrayList<>();
            	setDefaultHealineCategory(emptyList);
                mHeadlineIndexPresenter.getHeadlineCategorysFailed(errorInfo, emptyList);
            }

            @Override
            public void onNext(List<HeadlineChannel> categoryList) {
            	// A null emission becomes an empty list, so the default channel can still be
            	// inserted and the presenter never gets null.
            	if(categoryList == null){
            		categoryList = new ArrayList<HeadlineChannel>();
            	}
            	setDefaultHealineCategory(categoryList);
                mHeadlineIndexPresenter.getHeadlineCategorysSuccess(categoryList);
            }
        };
        // Stored so the base model can hold the running subscription.
        mSubscription = observable.subscribe(observer);
	}
	
	/**
	 * Inserts at index 0 so main_news is the first tab; the list passed in must accept add,
	 * including the one emitted by the service.
	 */
	private void setDefaultHealineCategory(List<HeadlineChannel> categoryList){
		HeadlineChannel headlineChannel = new HeadlineChannel();
		headlineChannel.setChannelId("main_news");
		headlineChannel.setChannelName(ResourcesUtils.getString(R.string.headline_main_news));
		categoryList.add(0, headlineChannel);
	}
}
