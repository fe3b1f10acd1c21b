/*
 * Gives a live-detail presenter access to the live service for one activity or room. Guest data is
 * the only call this model subscribes to itself. It stores that subscription in the inherited
 * mSubscription field and hands results or converted errors back to the presenter passed to the
 * constructor. Every other method returns the service Observable after composing it through
 * RxJavaUtil.applySchedulersAndHandleError. Subscribing and handling callbacks for those is left
 * to the caller.
 */
package com.galmetra.android.defaults.live.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorDetailInfo;
import com.galmetra.android.defaults.live.presenter.LiveDetailPresenter;

import rx.Observable;
import rx.Observer;

public class LiveDetailModel extends BaseMVPModel {
    /**
     * Receives the guest-data callbacks and must be non-null by the time loadGuestData delivers a
     * result, since the observer calls it without a check.
     */
    private LiveDetailPresenter mLiveDetailPresenter;

    public LiveDetailModel(LiveDetailPresenter liveDetailPresenter) {
        this.mLiveDetailPresenter = liveDetailPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * Each call overwrites mSubscription, so the model keeps a reference only to the latest
     * guest-data request.
     */
    public void loadGuestData(String roomId, String corpCode) {
        mSubscription = ServiceManager.getService(PelvaDorLiveService.class).getNameById(roomId, corpCode).compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<PelvaDorDetailInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is converted to AppErrorInfo, so the presenter sees one
                        // error type whatever failed.
                        mLiveDetailPresenter.loadGuestDataFailed(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }

                    @Override
                    public void onNext(PelvaDorDetailInfo pelvaDorDetailInfo) {
                        // A null detail is dropped, so neither success nor failure reaches the
                        // presenter and the view gets no callback for that emission.
                        if (pelvaDorDetailInfo != null) {
                            mLiveDetailPresenter.loadGuestDataSuccess(pelvaDorDetailInfo);
                        }
                    }
                });
    }

    public Observable<Boolean> watchLiveRecord(String activityId, String city, String type) {
        return ServiceManager.getService(PelvaDorLiveService.class).watchLiveRecord(activityId, city, type).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<String> getAccessTokenStr(String corpCode, String appKey, String secretKey) {
        return ServiceManager.getService(PelvaDorLiveService.class).getAccessTokenStr(corpCode, appKey, secretKey).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Boolean> startActivity(String roomId, String corpCode, String userId) {
        // roomId, corpCode and userId are passed to the service in the same order they arrive.
        return ServiceManager.getService(PelvaDorLiveService.class).startActivity(roomId, corpCode, userId).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Boolean> checkTotalConcurrent(String activityId, String corpCode) {
        return ServiceManager.getService(PelvaDorLiveService.class).checkTotalConcurrent(activityId, corpCode).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Integer> getCoinAmount() {
        return ServiceManager.getService(PelvaDorLiveService.class).getCoinAmount().compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<String> saveActivityReserve(String activityId) {
        return ServiceManager.getService(PelvaDorLiveService.class).saveActivityReserve(activityId).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<PelvaDorActivityInfo> getActivityDetail(String activityId, String corpCode, String userId) {
        // The fixed true fourth argument is added here, so callers supply only activityId,
        // corpCode and userId.
        return ServiceManager.getService(PelvaDorLiveService.class).getActivityDetail(activityId, corpCode, userId, true).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Boolean> getCheckUserSign(String activityId) {
        // Exposed as getCheckUserSign but backed by the service's checkUserSign call.
        return ServiceManager.getService(PelvaDorLiveService.class).checkUserSign(activityId).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Boolean> getBeforeSign(String activityId) {
        return ServiceManager.getService(PelvaDorLiveService.class).beforeSign(activityId).compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    public Observable<Boolean> subscribeLive(String activityId) {
        // Subscribing to a live maps onto the service's saveEnrollRecord call.
        return ServiceManager.getService(PelvaDorLiveService.class).saveEnrollRecord(activityId).compose(RxJavaUtil.applySchedulersAndHandleError());
    }
}
