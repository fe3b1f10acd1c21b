/*
 * Runs a paged keyword search for live activities. searchLive shows progress and passes the
 * keyword and Page to LiveSearchModel, which is constructed with this presenter. searchLiveSuccess
 * hides progress and hands the result Page to showSearchLiveResult, and searchLiveFailed hides
 * progress and shows the AppErrorInfo.
 */
package com.galmetra.android.defaults.live.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.model.LiveSearchModel;
import com.galmetra.android.defaults.live.view.LiveSearchView;
import com.galmetra.android.mc.comp.listview.Page;

/**
 * 直播搜索
 * <p>
 */
public class LiveSearchPresenter extends BaseMVPPresenter<LiveSearchView, LiveSearchModel> {

    public LiveSearchPresenter(LiveSearchView view) {
        attachView(view);
    }

    @Override
    protected LiveSearchModel initModel() {
        return new LiveSearchModel(this);
    }


    /**
     * Progress is shown here and is hidden only by searchLiveSuccess or searchLiveFailed, so one
     * of them has to run for the indicator to clear.
     */
    public void searchLive(String keyword, Page<PelvaDorActivityInfo> page) {
        mView.showProgress();
        mModel.searchSourceByKeyword(keyword,page);
    }

    public void searchLiveSuccess(Page<PelvaDorActivityInfo> mPelvaDorActivityInfo) {
        mView.hideProgress();
        mView.showSearchLiveResult(mPelvaDorActivityInfo);
    }

    public void searchLiveFailed(AppErrorInfo info) {
        mView.hideProgress();
        mView.showErrorMessage(info);
    }

}
