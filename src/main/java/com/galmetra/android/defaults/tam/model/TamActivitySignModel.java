/*
 * Drives sign-in for an activity: getCurrentValidSignInfo fetches the open sign record and routes
 * it to an empty result, a direct sign, or a photo transfer-type lookup through
 * getTmsActivityPicTransferType. directSign posts a UserSignInfo built from the LaunchSignInfo and
 * the current user. Each request goes through RxJavaUtil's shared schedulers and error handling,
 * and failures reach the presenter as AppErrorInfo. detachModel cancels the fetch and sign
 * subscriptions.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.domain.UserSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamActivitySignPresenter;

import rx.Observer;
import rx.Subscription;

/**
 * 活动签到
 */

public class TamActivitySignModel extends BaseMVPModel {

    private TamActivitySignPresenter mTamActivitySignPresenter;
    /**
     * Set to the sign id of the latest transfer-type lookup.
     */
    private String sign_id;
    /**
     * Kept apart from the inherited mSubscription so starting a sign does not overwrite the handle
     * of a pending sign-info fetch; detachModel cancels both.
     */
    private Subscription mUserSignInfoSubscription;

    public TamActivitySignModel(TamActivitySignPresenter tamActivitySignPresenter) {
        this.mTamActivitySignPresenter = tamActivitySignPresenter;
    }

    /**
     * 获取当前活动签到信息
     *
     * @param activityId
     */
    public void getCurrentValidSignInfo(final String activityId) {
        mSubscription = ServiceManager.getService(TamService.class)
                .getCurrentValidSignInfo(activityId)
                .compose(RxJavaUtil.<LaunchSignInfo>applySchedulersAndHandleError())
                .subscribe(new Observer<LaunchSignInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamActivitySignPresenter.getCurrentValidSignInfoFailed(errorInfo);
                    }

                    @Override
                    public void onNext(final LaunchSignInfo launchSignInfo) {
                        // A null body means no sign-in is open for the activity, reported through
                        // getEmptySignInfo instead of as an error.
                        if (launchSignInfo != null) {
                            Boolean enablePic = launchSignInfo.getEnablePic();
                            // enablePic is a Boolean, so null counts as false; only an explicit
                            // true takes the photo path.
                            if (enablePic != null && enablePic) {
                                // The photo path needs the transfer type first, so a second
                                // request is made with the activity id, sign id and current user
                                // id, and the LaunchSignInfo is passed along for the presenter.
                                getTmsActivityPicTransferType(activityId, launchSignInfo.getSignId(), MainApplication.getCurrentUserId(), launchSignInfo);
                            } else {
                                mTamActivitySignPresenter.directSign(launchSignInfo);
                            }
                        } else {
                            mTamActivitySignPresenter.getEmptySignInfo();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 获取签到类型
     */
    public void getTmsActivityPicTransferType(final String activityId, String signId, String userId, final LaunchSignInfo launchSignInfo) {
        this.sign_id = signId;
        // Failures here reuse getCurrentValidSignInfoFailed, so the presenter sees a failed first
        // or second stage the same way.
        ServiceManager.getService(TamService.class).getTmsActivityPicTransferType(activityId, signId, userId)
                .compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mTamActivitySignPresenter.getCurrentValidSignInfoFailed(errorInfo);
                    }

                    @Override
                    public void onNext(String transferType) {
                        LogUtil.debug("------->>>>>", transferType);
                        // NORMAL and TO_TRANSFER both lead to photo sign-in, and TRANSFER_RE leads
                        // to transfer. Any other value sends nothing to the presenter.
                        if ("NORMAL".equals(transferType) || "TO_TRANSFER".equals(transferType)) {
                            mTamActivitySignPresenter.getPhotographSignInfo(launchSignInfo);

                        } else if ("TRANSFER_RE".equals(transferType)) {
                            mTamActivitySignPresenter.goTransfer(launchSignInfo);

                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 直接签到
     *
     * @param launchSignInfo
     */
    public void directSign(final LaunchSignInfo launchSignInfo) {
        final TamService tamService = ServiceManager.getService(TamService.class);
        // The record is built from the LaunchSignInfo and the current user; this path sends no
        // photo, so the picture file id is set to null.
        final UserSignInfo userSignInfo = new UserSignInfo();
        userSignInfo.setSignId(launchSignInfo.getSignId());
        userSignInfo.setUserId(MainApplication.getCurrentUserId());
        userSignInfo.setActivityId(launchSignInfo.getActivityId());
        userSignInfo.setPicStorefileid(null);
        // launchSignInfo is captured as final so onNext can return it to the presenter alongside
        // the UserSignInfo from the server.
        mUserSignInfoSubscription = tamService
                .saveSignResultV2(userSignInfo)
                .compose(RxJavaUtil.<UserSignInfo>applySchedulersAndHandleError())
                .subscribe(new Observer<UserSignInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // When the mapped cause exactly equals this fixed message, the presenter
                        // receives the two-argument signFailed together with the UserSignInfo that
                        // was sent; any other cause uses the one-argument form.
                        if ("\u60a8\u8fd8\u4e0d\u662f\u8be5\u6d3b\u52a8\u7684\u6210\u5458\uff0c\u786e\u8ba4\u8981\u7533\u8bf7\u53c2\u52a0\u5417\uff1f".equals(errorInfo.getCause().toString())) {
                            mTamActivitySignPresenter.signFailed(ThrowableUtil.throwableToAppErrorInfo(e), userSignInfo);
                        } else {
                            mTamActivitySignPresenter.signFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                        }
                    }

                    @Override
                    public void onNext(UserSignInfo userSignInfo) {
                        // Clears the shared EimPopupActUtil.hasValidSign flag before notifying the
                        // presenter, so code that reads it after a successful sign sees false.
                        EimPopupActUtil.hasValidSign = false;
                        mTamActivitySignPresenter.signSuccess(userSignInfo, launchSignInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void detachModel() {
        // Each handle is checked for null because its request may never have started, and checked
        // with isUnsubscribed so a finished or cancelled subscription is not unsubscribed again.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mUserSignInfoSubscription != null && !mUserSignInfoSubscription.isUnsubscribed()) {
            mUserSignInfoSubscription.unsubscribe();
        }
    }
}
