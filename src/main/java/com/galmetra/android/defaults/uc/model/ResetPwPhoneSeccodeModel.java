/*
 * Wraps the two SMS steps of password reset: asking the server to text a code to the account's
 * phone, then checking the code the user typed. Both return unsubscribed Observables of
 * ResponseModel<Boolean>, so the caller applies schedulers, unwraps the result and subscribes.
 * Nothing here enforces that sending happens before checking.
 */
package com.galmetra.android.defaults.uc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.presenter.ResetPwPhoneSeccodePresenter;

import rx.Observable;

/**
 * 校验验证码Model
 */
public class ResetPwPhoneSeccodeModel extends BaseMVPModel {
    private ResetPwPhoneSeccodePresenter mResetPwPhoneSeccodePresenter;
    public ResetPwPhoneSeccodeModel(ResetPwPhoneSeccodePresenter presenter) {
        this.mResetPwPhoneSeccodePresenter = presenter;
    }
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 发送验证码
     * @param corpcode 企业代码
     * @param loginName 账号
     * @return
     */
    public Observable<ResponseModel<Boolean>> sendSeccodeMessage (String corpcode, String loginName){
        return ServiceManager.getService(UcService.class).sendPhoneValidateCode(corpcode,loginName);
    }

    /**
     * 校验验证码
     * @param corpcode 企业代码
     * @param loginName 账号
     * @param seccode 验证码
     * @return
     */
    public Observable<ResponseModel<Boolean>> checkSeccode (String corpcode, String loginName, String seccode){
        // Unlike the other reset calls, neither request in this class carries a newEncryptType
        // flag; only company code, login name and code are sent.
        return ServiceManager.getService(UcService.class).validatePhoneCode(corpcode,loginName,seccode);
    }
}
