/*
 * Asks the live service whether a user may create an activity and reports the answer to the
 * presenter given at construction. The model subscribes itself and keeps the subscription in the
 * inherited mSubscription field. Success and converted errors go to separate presenter callbacks.
 */
package com.galmetra.android.defaults.live.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.presenter.LiveMainPresenter;

import rx.Observer;

/**
 * 直播Model
 */

public class LiveMainModel extends BaseMVPModel {

    private LiveMainPresenter mLiveMainPresenter;


    public LiveMainModel(LiveMainPresenter liveMainPresenter) {
        mLiveMainPresenter = liveMainPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * A repeated call replaces the stored subscription reference with the new one.
     */
    public void canCreateActivity(String userId, String corpCode) {
        mSubscription = ServiceManager.getService(PelvaDorLiveService.class).canCreateActivity(userId, corpCode).compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mLiveMainPresenter.getCanCreateActivityInfoFailed(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }

                    @Override
                    public void onNext(Boolean createLive) {
                        // The Boolean is forwarded without a null check, unlike the guest-data
                        // path in LiveDetailModel.
                        mLiveMainPresenter.getCanCreateActivityInfoSuccess(createLive);
                    }
                });
    }

}
