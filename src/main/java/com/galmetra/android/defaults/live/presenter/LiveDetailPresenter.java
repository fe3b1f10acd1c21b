/*
 * Drives the live-detail screen. Each request method builds an Observable from LiveDetailModel,
 * composes it with RxJavaUtil.applySchedulers(), subscribes, and keeps the Subscription in a slot
 * of mSubscription. onNext values become view calls, and most errors become an AppErrorInfo for
 * showErrorMessage. Guest data works differently: loadGuestData only starts the model call, the
 * model is built with this presenter, and loadGuestDataSuccess or loadGuestDataFailed end the
 * progress that loadGuestData shows. getBeforeSign and subscribeLive also show a loading dialog on
 * the given Context and dismiss it when a value or an error arrives.
 */
package com.galmetra.android.defaults.live.presenter;

import android.content.Context;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorDetailInfo;
import com.galmetra.android.defaults.live.model.LiveDetailModel;
import com.galmetra.android.defaults.live.view.LiveDetailView;
import com.galmetra.lib.base.utils.LoadingUtils;

import rx.Observable;
import rx.Observer;

public class LiveDetailPresenter extends BaseMVPPresenter<LiveDetailView, LiveDetailModel> {

    public LiveDetailPresenter(LiveDetailView view) {
        attachView(view);
    }

    @Override
    protected LiveDetailModel initModel() {
        return new LiveDetailModel(this);
    }

    /**
     * Progress is shown here before the model is called, and nothing in this method hides it; it
     * is cleared by one of the two methods below.
     */
    public void loadGuestData(String chatId, String userId) {
        mView.showProgress();
        mModel.loadGuestData(chatId, userId);
    }

    /**
     * Success end of loadGuestData: it hides the progress first, then passes the detail info to
     * showGuest.
     */
    public void loadGuestDataSuccess(PelvaDorDetailInfo pelvaDorDetailInfo) {
        mView.hideProgress();
        mView.showGuest(pelvaDorDetailInfo);
    }

    /**
     * Failure end of loadGuestData: it hides progress the same way, so the screen does not stay in
     * a loading state while the error is shown.
     */
    public void loadGuestDataFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * Fetches an access token for the given key, room and start token and passes it to
     * mView.startLive, so the live stream starts only once a token arrives; on error the message
     * is shown and startLive is not called.
     */
    public void getAccessTokenStr(String pelvadorKey, String roomId, String startToken) {
        //建立上游
        Observable observable = mModel.getAccessTokenStr(pelvadorKey, roomId, startToken);
        //建立下游
        mSubscription[0]=observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String accessToken) {
                mView.startLive(accessToken);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });
    }

    /**
     * Reports a watch of the recording; the Boolean result is ignored, so only errors reach the
     * view.
     */
    public void watchLiveRecord(String chat_id, String timestamp, String createSign) {
        //建立上游
        Observable observable = mModel.watchLiveRecord(chat_id, timestamp, createSign);
        //建立下游
        mSubscription[1] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean success) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });
    }

    /**
     * Same shape as watchLiveRecord: the returned Boolean is discarded, so success is silent and
     * only failures are shown.
     */
    public void startActivity(String chat_id, String timestamp, String createSign) {
        //建立上游
        Observable observable = mModel.startActivity(chat_id, timestamp, createSign);
        //建立下游
        mSubscription[2] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean success) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });
    }

    /**
     * Asks whether concurrent capacity is still available and passes the Boolean answer straight
     * to mView.checkTotalConcurrent.
     */
    public void checkTotalConcurrent(String chat_id, String timestamp) {
        //建立上游
        Observable observable = mModel.checkTotalConcurrent(chat_id, timestamp);
        //建立下游
        mSubscription[3] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean available) {
                mView.checkTotalConcurrent(available);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               // A failed check is reported as available (true), so the view carries on as if
               // there were capacity instead of showing an error.
               mView.checkTotalConcurrent(true);
            }
        });
    }


    /**
     * Loads the coin balance and hands it to mView.getCoinAmount; errors are swallowed, so on
     * failure the view gets no call at all.
     */
    public void getCoinAmount() {
        //建立上游
        Observable observable = mModel.getCoinAmount();
        //建立下游
        mSubscription[3] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Integer>() {

            @Override
            public void onNext(Integer coinAmount) {
                mView.getCoinAmount(coinAmount);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void saveActivityReserve(String activityId) {
        //建立上游
        Observable observable = mModel.saveActivityReserve(activityId);
        //建立下游
        mSubscription[4] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String stringFromReserve) {
                // A non-null reserve string gives getPayStatus(false) and a null value gives
                // getPayStatus(true); an error in onError also gives false.
                if (stringFromReserve != null) {
                    mView.getPayStatus(false);
                }else{
                    mView.getPayStatus(true);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getPayStatus(false);
            }
        });
    }


    public void getActivityDetail(String chalId,String activityId,String userId) {
        //建立上游
        Observable observable = mModel.getActivityDetail(chalId,activityId,userId);
        //建立下游
        mSubscription[5] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<PelvaDorActivityInfo>() {

            @Override
            public void onNext(PelvaDorActivityInfo mPelvaDorActivityInfo) {
                // A null activity info is dropped, and setOpenPelvaDorActivity is not called for
                // it.
                if (mPelvaDorActivityInfo != null) {
                    mView.setOpenPelvaDorActivity(mPelvaDorActivityInfo);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });
    }

    /**
     * 预检测用户是否签到
     */
    public void getCheckUserSign(String activityId) {
        //建立上游
        Observable observable = mModel.getCheckUserSign(activityId);
        //建立下游
        mSubscription[6] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            // Checks sign-in status without a loading dialog; a null result produces no view call,
            // and any other Boolean goes to getCheckUserSignResult.
            @Override
            public void onNext(Boolean isSign) {
                if (isSign != null) {
                    mView.getCheckUserSignResult(isSign);
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });

    }

    /**
     * 预签到
     */
    public void getBeforeSign(String activityId, Context context) {
        // The loading dialog shown here is dismissed in both onNext and onError, so both paths
        // must keep their dismissLoading call.
        LoadingUtils.INSTANCE.showLoading(context, false);
        //建立上游
        Observable observable = mModel.getBeforeSign(activityId);
        //建立下游
        mSubscription[7] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean isSign) {
                // The dismiss comes before the null check, so a null result still clears the
                // dialog even though the view is not told.
                LoadingUtils.INSTANCE.dismissLoading();
                if (isSign != null) {
                    mView.getBeforeSignResult(isSign);
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.INSTANCE.dismissLoading();
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });

    }

    /**
     * 预约
     */
    public void subscribeLive(String activityId, Context context) {
        // Shows the same loading dialog as getBeforeSign; onNext forwards the Boolean to
        // showReserveResult without a null check, so a null value reaches the view as it is.
        LoadingUtils.INSTANCE.showLoading(context, false);
        //建立上游
        Observable observable = mModel.subscribeLive(activityId);
        //建立下游
        mSubscription[8] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                LoadingUtils.INSTANCE.dismissLoading();
                mView.showReserveResult(success);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.INSTANCE.dismissLoading();
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        });

    }

}
