/*
 * Drives the account-check step of a password reset, where the user types a tenant, login name and
 * image code. checkAccount shows progress and hands the inputs to the model. The outcome comes
 * back through the public checkAccountSuccess or checkAccountFailed methods, which hide progress
 * and either move to the next step or show the error and redraw the code. getVerifyCode fetches a
 * fresh code by itself, decodes it and hands it to the view with its suffix.
 */
package com.galmetra.android.defaults.uc.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.uc.domain.ValidateCodeBean;
import com.galmetra.android.defaults.uc.model.ResetCheckAccountModel;
import com.galmetra.android.defaults.uc.view.ResetCheckAccountView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

import rx.Observable;
import rx.Observer;

public class ResetCheckAccountPresenter extends BaseMVPPresenter<ResetCheckAccountView, ResetCheckAccountModel> {

    public ResetCheckAccountPresenter(ResetCheckAccountView v) {
        attachView(v);
    }

    @Override
    protected ResetCheckAccountModel initModel() {
        // The model gets this presenter, so it can report the check result by calling
        // checkAccountSuccess or checkAccountFailed.
        return new ResetCheckAccountModel(this);
    }

    public void checkAccount(String tenantName, String loginName, String verifyCode, String validateCodeSuffix){
        mView.showProgress();
        // Progress stays visible until one of the two result callbacks hides it; this method
        // returns before any result.
        mModel.checkAccount(tenantName, loginName, verifyCode, validateCodeSuffix);
    }

    public void checkAccountFailed (AppErrorInfo appErrorInfo, boolean isHasCode, String verifyCode, boolean isResetBtn){
        if (mView != null){
            mView.hideProgress();
            mView.showErrorMessage(appErrorInfo);
            // No suffix is known on this failure path, so null is passed. getVerifyCode is the
            // only place that supplies a real suffix.
            mView.needShowCode(verifyCode, isHasCode, isResetBtn, null);
        }
    }

    public void checkAccountSuccess(String validateCode){
        if (mView != null){
            mView.hideProgress();
            mView.toNextStep(validateCode);
        }
    }

    public void getVerifyCode(){
        Observable<ResponseModel<ValidateCodeBean>> observable = mModel.getVerifyCode();
        mSubscription[0] = observable.compose(RxJavaUtil.<ValidateCodeBean>applySchedulersAndHandleError()).subscribe(new Observer<ValidateCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                }
            }

            @Override
            public void onNext(ValidateCodeBean verifyCodeBean) {
                // A null or empty code from the server is skipped with no message, so the view
                // keeps whatever code it showed before.
                if(mView!=null && StringUtils.isNotEmpty(verifyCodeBean.getVerifyCode())){
                    String verifyCodeStr = TbcEncryptUtils.INSTANCE.decode(verifyCodeBean.getVerifyCode());
                    mView.needShowCode(verifyCodeStr,true,true, verifyCodeBean.getValidateCodeSuffix());
                }
            }
        });
    }

}
