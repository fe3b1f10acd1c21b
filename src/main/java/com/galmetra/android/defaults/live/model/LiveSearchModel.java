/*
 * Searches live activities by name and reports the matching page to the presenter passed to the
 * constructor. The keyword is set as the activity name on a new PelvaDorActivityInfo. That object
 * is sent with the caller's page and with the current user id and corp code read from
 * MainApplication. Results and converted errors go to separate presenter callbacks.
 */
package com.galmetra.android.defaults.live.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.presenter.LiveSearchPresenter;
import com.galmetra.android.mc.comp.listview.Page;

import rx.Observer;

public class LiveSearchModel extends BaseMVPModel {
    private LiveSearchPresenter mLiveSearchPresenter;

    public LiveSearchModel(LiveSearchPresenter liveSearchPresenter) {
        this.mLiveSearchPresenter = liveSearchPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 根据搜索关键点搜索资源
     */
    public void searchSourceByKeyword(String keyword, Page<PelvaDorActivityInfo> pelvaDorActivityInfoPage) {
        // Only the activity name is set on this object, so the keyword is the only filter field
        // this method fills in; the others keep their defaults.
        PelvaDorActivityInfo pelvaDorActivityInfo = new PelvaDorActivityInfo();
        pelvaDorActivityInfo.setActivityName(keyword);
        // The caller's Page is passed as given and the third argument is always null, so each
        // search varies only by keyword and page.
        ServiceManager.getService(PelvaDorLiveService.class).getListSearchLive(pelvaDorActivityInfo, pelvaDorActivityInfoPage, null, MainApplication.getCurrentUserId(), MainApplication.getCorpCode(), true)
                .compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<Page<PelvaDorActivityInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                mLiveSearchPresenter.searchLiveFailed(appErrorInfo);
            }

            @Override
            public void onNext(Page<PelvaDorActivityInfo> mPelvaDorActivityInfo) {
                mLiveSearchPresenter.searchLiveSuccess(mPelvaDorActivityInfo);
            }
        });
    }
}
