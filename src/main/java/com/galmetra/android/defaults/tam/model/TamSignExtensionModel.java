/*
 * Asks the server to extend a running sign-in and reports the result to TamSignExtensionPresenter.
 * extensionSign sends a LaunchSignInfo carrying only the sign id and the effective time. It stores
 * the Subscription in mSubscription, a field inherited from BaseMVPModel because this class
 * declares none.
 */
package com.galmetra.android.defaults.tam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.tam.api.TamSignManageService;
import com.galmetra.android.defaults.tam.domain.LaunchSignInfo;
import com.galmetra.android.defaults.tam.presenter.TamSignExtensionPresenter;

import rx.Observer;

public class TamSignExtensionModel extends BaseMVPModel {

    private TamSignExtensionPresenter mTamSignExtensionPresenter;

    public TamSignExtensionModel(TamSignExtensionPresenter tamSignExtensionPresenter) {
        mTamSignExtensionPresenter = tamSignExtensionPresenter;
    }

    //签到延时
    public void extensionSign(String signId,int effectiveTime) {
        TamSignManageService signManageService = ServiceManager.getService(TamSignManageService.class);
        // Unlike launching a sign-in, no start or end time is set here; only signId and
        // effectiveTime are filled in.
        LaunchSignInfo launchSignInfo = new LaunchSignInfo();
        launchSignInfo.setSignId(signId);
        launchSignInfo.setEffectiveTime(effectiveTime);
        mSubscription = signManageService
                .delaySignEffectiveTime(launchSignInfo)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTamSignExtensionPresenter.extensionSignFaied(errorInfo);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Success is reported from onNext only, and onCompleted does nothing, so a
                        // stream that completes without emitting an item reports neither outcome.
                        mTamSignExtensionPresenter.extensionSignSuccess();
                    }
                });
    }

    @Override
    protected void detachModel() {

    }
}
