/*
 * Sends a password change to the user-centre service and reports success or a converted error to
 * the presenter given at construction. The single Subscription field lets close cancel the pending
 * request. Calling close before any update is harmless because of the null check.
 */
package com.galmetra.android.defaults.me.model;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.me.presenter.MeModifyPwPresenter;
import com.galmetra.android.defaults.uc.api.UcService;

import rx.Observer;
import rx.Subscription;

public class MeModifyPwModel{
    private MeModifyPwPresenter mMeModifyPwPresenter;
    /**
     * Holds only the most recent request. A second update call replaces it, and after that close
     * no longer reaches the first request.
     */
    private Subscription mSubscription;
    public MeModifyPwModel(MeModifyPwPresenter meModifyPwPresenter) {
        mMeModifyPwPresenter = meModifyPwPresenter;
    }

    /**
     * The arguments are passed to modifyUserPassword in this same order: login name, new password,
     * old password. Swapping the two passwords changes the request.
     */
    public void updatePwToServer(String loginName,String newPsw,String oldPsw){
        mSubscription = ServiceManager.getService(UcService.class)
                .modifyUserPassword(loginName,newPsw,oldPsw)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is converted to AppErrorInfo so the presenter receives the
                        // same error type that the other models use.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mMeModifyPwPresenter.modifyPassWordFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mMeModifyPwPresenter.modifyPassWordSuccess();
                    }
                });
    }

    /**
     * Skips the unsubscribe when nothing was started or the request has already ended.
     */
    public void close(){
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
