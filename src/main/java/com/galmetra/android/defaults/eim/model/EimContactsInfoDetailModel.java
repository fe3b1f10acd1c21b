/*
 * Loads one user's profile with statistics from UcService and reports it to the presenter,
 * treating a null user as a failure with a fixed message. The request is held in the inherited
 * mSubscription, which detachModel cancels if still active.
 */
package com.galmetra.android.defaults.eim.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.eim.presenter.EimContactsInfoDetailPresenter;
import com.galmetra.android.defaults.uc.api.UcService;

import rx.Observer;

public class EimContactsInfoDetailModel extends BaseMVPModel {

    private EimContactsInfoDetailPresenter mEimContactsInfoDetailPresenter;

    public EimContactsInfoDetailModel(EimContactsInfoDetailPresenter eimContactsInfoDetailPresenter) {
        this.mEimContactsInfoDetailPresenter = eimContactsInfoDetailPresenter;
    }

    /**
     * Cancels the pending profile load so its callbacks stop after detach.
     */
    @Override
    protected void detachModel() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getUserInfo(String userId) {
        // Each call replaces mSubscription, so detachModel cancels only the latest request.
        mSubscription = ServiceManager.getService(UcService.class)
                .getUserWithStatistics(userId)
                .compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mEimContactsInfoDetailPresenter.loadDataFailed(appErrorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // A null UserInfo goes to loadDataFailed just like a network error, so the
                        // presenter receives only a non-null user on success.
                        if (userInfo != null) {
                            mEimContactsInfoDetailPresenter.loadDataSuccess(userInfo);
                        } else {
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            appErrorInfo.setCause("用户信息为空");
                            mEimContactsInfoDetailPresenter.loadDataFailed(appErrorInfo);
                        }
                    }
                });
    }
}
