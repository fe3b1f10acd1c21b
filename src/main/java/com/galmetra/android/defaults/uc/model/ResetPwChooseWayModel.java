/*
 * Thin wrappers over UcService for choosing how to recover a password, by email or by SMS. Each
 * method returns the raw Retrofit Observable of ResponseModel with no schedulers or error
 * handling. The caller must apply those and subscribe before any request is sent. The presenter is
 * stored but no method here calls back into it.
 */
package com.galmetra.android.defaults.uc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.presenter.ResetPwChooseWayPresenter;

import rx.Observable;

public class ResetPwChooseWayModel extends BaseMVPModel {
    private ResetPwChooseWayPresenter mResetPwChooseWayPresenter;
    public ResetPwChooseWayModel(ResetPwChooseWayPresenter presenter) {
        this.mResetPwChooseWayPresenter = presenter;
    }
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 使用邮箱方式找回密码
     * @param corpCode 企业代码
     * @param loginName 账号
     * @param validateCode 验证码
     * @return
     */
    public Observable<ResponseModel<String>> sendEmail(String corpCode, String loginName, String validateCode){
        // This call, getBindPhoneNum and getVerifyCode all pass true as newEncryptType.
        // checkAllowResetPwByPhone sends only the company code and carries no such flag.
        return ServiceManager.getService(UcService.class).sendEmailValidateCode(corpCode, loginName, validateCode, true);
    }

    /**
     * 获得手机号
     * @param corpCode 企业代码
     * @param loginName 账号
     * @return
     */
    public Observable<ResponseModel<String>> getBindPhoneNum (String corpCode, String loginName){
        return ServiceManager.getService(UcService.class).getUserMobileByLoginName(corpCode, loginName,true);
    }

    /**
     * 判断是否短信找回密码
     * @param corpcode 企业代码
     * @return
     */
    public Observable<ResponseModel<Boolean>> checkAllowResetPwByPhone(String corpcode){
        return ServiceManager.getService(UcService.class).checkAllowPhoneServer(corpcode);
    }

    /**
     * 获取忘记密码验证码信息
     * @param corpCode 企业代码
     * @param loginName 账号
     * @return
     */
    public Observable<ResponseModel<String>> getVerifyCode(String corpCode, String loginName){
        return ServiceManager.getService(UcService.class).getVerifyCode(corpCode, loginName, true);
    }
}
