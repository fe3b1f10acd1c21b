/*
 * Checks an account during password reset with two chained requests. The company code is looked up
 * first, which can repoint the app's global host and base URL. Then the company, login name and
 * captcha are verified, and the outcome is pushed to the presenter. checkAccount enforces this
 * order by building the second request inside flatMap. getVerifyCode stands apart and returns an
 * unsubscribed request.
 */
package com.galmetra.android.defaults.uc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.android.defaults.uc.domain.NetInfo;
import com.galmetra.android.defaults.uc.domain.ValidateCodeBean;
import com.galmetra.android.defaults.uc.domain.VerifyPassInfo;
import com.galmetra.android.defaults.uc.presenter.ResetCheckAccountPresenter;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.TbcEncryptUtils;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 重置密码校验账号Model
 */
public class ResetCheckAccountModel extends BaseMVPModel {
    private ResetCheckAccountPresenter mResetCheckAccountPresenter;
    public ResetCheckAccountModel(ResetCheckAccountPresenter presenter) {
        this.mResetCheckAccountPresenter = presenter;
    }
    @Override
    protected void detachModel() {
        super.detachModel();
    }


    /**
     * 根据企业代码获取网络地址
     * @param corpcode
     * @return
     */
    public Observable<String> getHostNameByCorpcode(final String corpcode ){
       return ServiceManager.getService(UcService.class).checkCustomCorp(corpcode)
                .compose(RxJavaUtil.<NetInfo>applySchedulersAndHandleError()).flatMap(new Func1<NetInfo, Observable<String>>() {
                    @Override
                    public Observable<String> call(NetInfo netInfo) {
                        if(netInfo != null && StringUtils.isNotEmpty(netInfo.getDomainName())){
                            //需要将返回的地址在此处配置
                            AppEnvConstants.INSTANCE.setHost(netInfo.getDomainName());
                            UrlConstant.INSTANCE.setBASE_URL("https://"+AppEnvConstants.INSTANCE.getHost());

                        }
                        return Observable.just(corpcode);
                    }
                });
    }
    /**
     * 校验账号
     * @param loginName 用户名
     * @param validateInfo 验证码
     * @param validateCodeSuffix 验证码后缀
     */
    public void checkAccount(final String corpCode, final String loginName, final String validateInfo, final String
            validateCodeSuffix){
        //先获取网络地址，再校验账号
        getHostNameByCorpcode(corpCode)
                .compose(RxJavaUtil.<String>applySchedulers()).flatMap(new Func1<String, Observable<VerifyPassInfo>>() {
            @Override
            public Observable<VerifyPassInfo> call(String s) {
                // The service is fetched here, after the host update above, rather than before the
                // chain starts. newEncryptType is always true. Errors from either request reach
                // onError below.
                return ServiceManager.getService(UcService.class).checkCorpCodeOrNameExist(corpCode,loginName, validateInfo,true,validateCodeSuffix)
                        .compose(RxJavaUtil.<VerifyPassInfo>applySchedulersAndHandleError());
            }
        }).subscribe(new Observer<VerifyPassInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Thrown errors pass false for the need-code flag and a null code. The final true
                // marks this path apart from the server-rejection path, which passes false.
                mResetCheckAccountPresenter.checkAccountFailed(ThrowableUtil.throwableToAppErrorInfo(throwable),false, null,true);
            }

            @Override
            public void onNext(VerifyPassInfo verifyPassInfo) {
                if(verifyPassInfo == null) return;

                String code=null;
                // The server's captcha arrives encoded and is decoded here. A blank value is
                // skipped, so the presenter then receives null.
                if(!StringUtils.isBlank(verifyPassInfo.getValidateCode())) {
                    code = TbcEncryptUtils.INSTANCE.decode(verifyPassInfo.getValidateCode());
                }
                if(verifyPassInfo.isIsVerifyPass()) {
                    mResetCheckAccountPresenter.checkAccountSuccess(code);
                }else {
                    AppErrorInfo errorInfo=new AppErrorInfo();
                    if(verifyPassInfo.getValidateMessage() != null){
                        errorInfo.setCause(verifyPassInfo.getValidateMessage());
                    }
                    // On rejection, the server's message becomes the error cause when present.
                    // isIsNeedCode tells the presenter whether to show a new captcha along with
                    // the decoded code.
                    mResetCheckAccountPresenter.checkAccountFailed(errorInfo,verifyPassInfo.isIsNeedCode(),code,false);
                }
            }

        });
    }

    /**
     * Unlike checkAccount, this applies no schedulers or error handling, so the caller must add
     * threading, unwrap the ResponseModel and subscribe.
     */
    public Observable<ResponseModel<ValidateCodeBean>> getVerifyCode(){
        return ServiceManager.getService(UcService.class).getVerifyCode(true);
    }
}
