/*
 * Drives the view's phone, email and login flows by calling MeLinkMobileModel and LoginModel and
 * reporting results back through mRootView. The simple requests (send a code, bind a phone or
 * email) subscribe once, call a view method when the model emits true, and toast the error message
 * otherwise. Both login paths chain baseLogin, an overload check and loadNecessaryData under one
 * 30-second timeout. They then store app base info, rewrite UrlConstant.WEB_BASE_URL, start
 * loadUnnecessaryData and fire a CC action before telling the view. Double verification must
 * confirm the phone code first; the password login starts only after that check emits true.
 */
package com.galmetra.biz.login.mvp.presenter

import android.util.Log

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.login.mvp.contract.MeLinkMobileContract
import com.galmetra.biz.login.mvp.model.LoginModel
import com.galmetra.biz.login.mvp.model.MeLinkMobileModel
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.utils.AutoLoginUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.constant.LoginBizConstant
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * Every view call goes through mRootView?., so a result that arrives while mRootView is null is
 * dropped without error.
 */
class MeLinkMobilePresenter() : BasePresenter<MeLinkMobileContract.View>(), MeLinkMobileContract.Presenter {

    /**
     * Both models are built lazily on first use and then shared by every call on this presenter.
     */
    private val meLinkMobileModel: MeLinkMobileModel by lazy { MeLinkMobileModel() }
    private val loginModel: LoginModel by lazy { LoginModel() }

    override fun sendMobileVerificationCode(phoneNum: String) {
        // An emitted false does nothing, so the view only hears about success; an error shows the
        // throwable's message as a toast.
        addSubscription(meLinkMobileModel.sendVerificationCode(phoneNum).subscribe({
            if (it) {
                mRootView?.getVerificationCodeResult()
            }
        }, {
            ToastUtils.showShort(it.message)
        }))
    }

    override fun bindMobilePhone(phoneNumber: String, verificationCode: String) {
        addSubscription(meLinkMobileModel.bindMobilePhone(phoneNumber, verificationCode).subscribe({
            if (it) {
                mRootView?.bindSucceed()
            }
        }, {
            ToastUtils.showShort(it.message)
        }))
    }

    override fun sendPhoneLoginValidateCode(corpCode: String, phone: String) {
        addSubscription(meLinkMobileModel.sendPhoneLoginValidateCode(corpCode, phone).subscribe({
            // Unlike the other senders, the emitted value is not checked here. Errors are turned
            // into text by ExceptionHandle and shown through the view rather than through
            // ToastUtils.
            mRootView?.sendPhoneLoginValidateCodeResult()

        }, { throwable ->
            mRootView?.showToast(ExceptionHandle.handleMessage(throwable))
        }))
    }

    override fun phoneCodeLogin(corpCode: String, phone: String, phoneValidateCode: String) {

        // Phone-code login passes an empty login name, password and picture code and selects the
        // phone-code login type, so only corpCode, phone and phoneValidateCode identify the user.
        addSubscription(loginModel
            .baseLogin(
                corpCode = corpCode,
                loginName = "",
                password = "",
                verifyCode = "",
                wxLoginUserInfo = null,
                isDoubleVerify = false,
                loginType = RequestLoginV4Bean.LoginType.LOGIN_TYPE_PHONE_CODE,
                phone = phone,
                phoneValidateCode = phoneValidateCode
            )
            .flatMap {
                // A "speeding" result in any letter case sends the view to the overloaded page and
                // emits false. The next step turns that false into an empty stream, so the success
                // handler never runs, while doFinally still hides the loading view.
                if ("speeding".equals(it, ignoreCase = true)) {
                    mRootView?.loginRedirectToOverloadedPage()
                    Observable.just(false)
                } else {
                    Observable.just(true)
                }
            }
            .flatMap {
                if (it) {
                    // 2.拉取必要业务数据
                    loginModel.loadNecessaryData()
                } else {
                    Observable.empty()
                }
            }
            .timeout(30L, TimeUnit.SECONDS)
            .compose(SchedulerUtils.ioToMain())
            .doOnSubscribe {
                // Loading appears on subscription. doFinally dismisses it on success, empty
                // completion, error or timeout. The 30-second limit covers login and the
                // necessary-data load together, and a timeout arrives at
                // phoneCodeLoginFailureResult.
                mRootView?.showLoading()
            }
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({ necessaryDataBean ->
                necessaryDataBean?.let {
                    // A null data bean skips all follow-up work, including the success callback; a
                    // null appBaseInfo only skips the save and the URL rewrite.
                    necessaryDataBean.appBaseInfo?.let {
                        GlobalData.getInstance().saveAppBaseInfo(it)
                        // 设置请求Api地址
                        UrlConstant.WEB_BASE_URL = (if ("https" == it.h5Protocol) "https://" else "http://") + AppEnvConstants.getHost()
                    }
                    // 3.拉取其他业务数据
                    loginModel.loadUnnecessaryData()
                    // 登录后业务初始化
                    CC.obtainBuilder("biz_login_provider").setActionName("login_intent_init_after_login").build().call()
                    // 保存手机验证码登录信息
                    AutoLoginUtil.savePhoneAutoLoginInfo(phone, phoneValidateCode)
                    // The view is told last, after the unnecessary-data load has started, the
                    // post-login CC action has been called and the phone and code have been stored
                    // for auto-login.
                    mRootView?.phoneCodeLoginSuccessResult(necessaryDataBean)
                }
            }, { throwable ->
                mRootView?.phoneCodeLoginFailureResult(throwable, corpCode)
            })
        )
    }

    override fun bindEmailAddress(emailAddress: String, verificationCode: String) {
        addSubscription(meLinkMobileModel.bindEmailAddress(emailAddress, verificationCode).subscribe({
            if (it) {
                mRootView?.bindSucceed()
            }
        }, {
            ToastUtils.showShort(it.message)
        }))
    }

    override fun queryDoubleVerifyPhoneCode(corpCodeOrDomainName: String, loginName: String) {
        if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) {
            // This log is gated by DEBUG_DOUBLE_VERIFY; when the flag is on, the corp code and
            // login name go to logcat.
            Log.d("queryDoubleVerifyPhone", "invoke corpcode:$corpCodeOrDomainName--loginName:$loginName")
        }
        addSubscription(meLinkMobileModel.queryDoubleVerifyCode(corpCodeOrDomainName, loginName).subscribe({
            if (it) {
                mRootView?.getVerificationCodeResult()
            }
        }, {
            ToastUtils.showShort(it.message)
        }))
    }

    override fun sendDoubleVerifyPhoneCode(
        corpCodeOrDomainName: String,
        loginName: String,
        verifyPhoneCode: String,
        password: String,
        isFastLogin: Boolean,
        verifyPicCode: String
    ) {
        if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) {
            // With the flag on, this log also writes the submitted phone code.
            Log.d(
                "sendDoubleVerifyPhon",
                "invoke corpcode:$corpCodeOrDomainName--loginName:$loginName--validateCode:$verifyPhoneCode"
            )
        }
        addSubscription(meLinkMobileModel.sendDoubleVerifyCode(corpCodeOrDomainName, loginName, verifyPhoneCode)
            .subscribe({
                // Login starts only after the server confirms the phone code. A false result shows
                // a fixed failure toast, and an error shows its message.
                if (it) {
                    // This call omits the loginType and phone arguments and sends the login name,
                    // password and picture code instead.
                    loginModel
                        .baseLogin(
                            corpCode = corpCodeOrDomainName,
                            loginName = loginName,
                            password = password,
                            verifyCode = verifyPicCode,
                            wxLoginUserInfo = null
                        )
                        .flatMap {
                            // When isFastLogin is true, the overloaded page is shown whatever
                            // baseLogin returned, and the flag is passed on to the view.
                            if ("speeding".equals(it, ignoreCase = true) || isFastLogin) {
                                mRootView?.loginRedirectToOverloadedPage(isFastLogin)
                                Observable.just(false)
                            } else {
                                Observable.just(true)
                            }
                        }
                        .flatMap {
                            if (it) {
                                // 2.拉取必要业务数据
                                loginModel.loadNecessaryData()
                            } else {
                                Observable.empty()
                            }
                        }
                        .timeout(30L, TimeUnit.SECONDS)
                        .compose(SchedulerUtils.ioToMain())
                        .doOnSubscribe {
                            mRootView?.showLoading()
                        }
                        .doFinally {
                            mRootView?.dismissLoading()
                        }
                        .subscribe({ necessaryDataBean ->
                            necessaryDataBean?.let {
                                necessaryDataBean.appBaseInfo?.let {
                                    GlobalData.getInstance().saveAppBaseInfo(it)
                                    // 设置请求Api地址
                                    UrlConstant.WEB_BASE_URL = (
                                        if ("https" == it.h5Protocol) "https://" else "http://") + AppEnvConstants.getHost()
                                }
                                // 3.拉取其他业务数据
                                loginModel.loadUnnecessaryData()
                                // 登录后业务初始化
                                CC.obtainBuilder("biz_login_provider").setActionName("login_intent_init_after_login").build().call()
                                // Success reuses phoneCodeLoginSuccessResult, but this path saves
                                // no auto-login info. Its failures go to doubleVerifyFailureResult
                                // along with the corp code or domain name.
                                mRootView?.phoneCodeLoginSuccessResult(necessaryDataBean)
                            }
                        }, { throwable ->
                            mRootView?.doubleVerifyFailureResult(throwable, corpCodeOrDomainName)
                        })
                } else {
                    ToastUtils.showShort("验证码校验失败")
                }
            }, {
                ToastUtils.showShort(it.message)
            }))
    }

    override fun sendEmailAddressVerificationCode(emailAddress: String) {
        addSubscription(meLinkMobileModel.sendEmailAddressVerificationCode(emailAddress).subscribe({
            if (it) {
                // As with the phone and double-verify code requests, only a true result reaches
                // getVerificationCodeResult, which all three requests share.
                mRootView?.getVerificationCodeResult()
            }
        }, {
            ToastUtils.showShort(it.message)
        }))
    }
}
