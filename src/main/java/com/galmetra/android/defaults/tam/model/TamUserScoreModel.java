/*
 * Loads one user's score details for an activity and hands them to the presenter. getUserScoreInfo
 * calls loadUserScoreInfoByIds with the activity and user ids and keeps the Subscription in
 * mSubscription. close cancels it so no later callback reaches the presenter.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.defaults.tam.presenter.ITamUserScorePresenter;
import com.galmetra.android.defaults.tam.presenter.TamUserScorePresenter;

import rx.Observer;
import rx.Subscription;

public class TamUserScoreModel {

    /**
     * Typed as the ITamUserScorePresenter interface, although the constructor takes the concrete
     * TamUserScorePresenter; only interface methods are called on it.
     */
    private ITamUserScorePresenter mITamUserScorePresenter;

    public TamUserScoreModel(TamUserScorePresenter tamUserScorePresenter) {
        mITamUserScorePresenter = tamUserScorePresenter;
    }

    private Subscription mSubscription;

    public void getUserScoreInfo(String activityId, String userId) {
        mSubscription = ServiceManager.getService(TamService.class)
                .loadUserScoreInfoByIds(activityId, userId)
                .compose(RxJavaUtil.<UserScoreInfo>applySchedulersAndHandleError())
                .subscribe(new Observer<UserScoreInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is converted to an AppErrorInfo before it is passed on, as
                        // in the other models here.
                        mITamUserScorePresenter
                                .getUserScoreInfoFailure(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onNext(UserScoreInfo userScoreInfo) {
                        // The result is passed on unchecked, with no empty test as in the
                        // list-loading models, so the presenter gets whatever the service emits.
                        mITamUserScorePresenter.getUserScoreInfoSuccess(userScoreInfo);
                    }
                });
    }

    public void close() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
