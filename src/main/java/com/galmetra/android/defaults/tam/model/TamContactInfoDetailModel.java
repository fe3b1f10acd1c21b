/*
 * Backs the detail page of an activity participant. It loads the user's profile with statistics
 * from UcService, and it checks, sets or lifts a group mute through RyService. Each request goes
 * through RxJavaUtil's shared schedulers and error handling and reports to the same presenter.
 * Mute and unmute share doGagOrCancelSuccess and doGagOrCancelFailed, and a boolean tells them
 * apart. Each request keeps its own Subscription field so one does not overwrite another's handle.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.ry.api.RyService;
import com.galmetra.android.defaults.tam.presenter.TamContactInfoDetailPresenter;
import com.galmetra.android.defaults.uc.api.UcService;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * @Description 点击活动参与人详情页面，业务逻辑
 */

public class TamContactInfoDetailModel extends BaseMVPModel {

    /**
     * Handle for the mute-status query; detachModel cancels it along with mSubscription.
     */
    private Subscription mGagStatusSubscription;
    /**
     * Handle for the mute request made by gagUser.
     */
    private Subscription mGagSubscription;
    /**
     * Handle for the unmute request made by cancelGagUser.
     */
    private Subscription mCancelGagSubscription;
    private TamContactInfoDetailPresenter mTamContactInfoDetailPresenter;

    public TamContactInfoDetailModel(TamContactInfoDetailPresenter tamContactInfoDetailPresenter) {
        this.mTamContactInfoDetailPresenter = tamContactInfoDetailPresenter;
    }

    /**
     * 获取用户信息和统计数据
     *
     * @param userId
     */
    public void getUserWithStatisticsByUserId(String userId) {
        // The profile request uses the inherited mSubscription, while each mute call has its own
        // field.
        mSubscription = ServiceManager.getService(UcService.class)
                .getUserWithStatistics(userId)
                .compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamContactInfoDetailPresenter.getUserWithStatisticsByUserIdFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mTamContactInfoDetailPresenter.getUserWithStatisticsByUserIdSuccess(userInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取用户是否被禁言
     *
     * @param userId
     * @param groupId
     */
    public void getIsUserGaged(String userId, String groupId) {
        mGagStatusSubscription = ServiceManager.getService(RyService.class)
                .isUserBeGaged(userId, groupId)
                .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamContactInfoDetailPresenter.loadUserShieldStatusFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean from isUserBeGaged is passed unchanged to
                        // loadUserShieldStatusSuccess.
                        mTamContactInfoDetailPresenter.loadUserShieldStatusSuccess(aBoolean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 解除禁言
     * @param userId
     * @param groupId
     */
    public void cancelGagUser(String userId, String groupId) {
        mCancelGagSubscription = ServiceManager.getService(RyService.class)
                .unGagUser(userId, groupId)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // Mute and unmute failures both go to doGagOrCancelFailed, so the error
                        // alone does not say which action failed.
                        mTamContactInfoDetailPresenter.doGagOrCancelFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // false tells the presenter the user is now unmuted; gagUser sends true
                        // through the same callback.
                        mTamContactInfoDetailPresenter.doGagOrCancelSuccess(false);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 禁言用户
     * @param userId
     * @param groupId
     */
    public void gagUser(String userId, String groupId) {
        // The third argument is a fixed string sent as is on every mute; this model offers no way
        // for callers to change it.
        mGagSubscription = ServiceManager.getService(RyService.class)
                .gagUser(userId, groupId, "43200")
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamContactInfoDetailPresenter.doGagOrCancelFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // true marks the outcome as a completed mute in the callback shared with
                        // cancelGagUser.
                        mTamContactInfoDetailPresenter.doGagOrCancelSuccess(true);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void detachModel() {
        // Cancels a profile or mute-status request that is still running; a null handle means that
        // request was never made.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mGagStatusSubscription != null && !mGagStatusSubscription.isUnsubscribed()) {
            mGagStatusSubscription.unsubscribe();
        }
    }
}
