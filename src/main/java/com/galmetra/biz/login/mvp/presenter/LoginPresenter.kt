/*
 * Runs the login flows for the login view: the password, fast, WeChat-info and sign-based methods
 * each start a model request and send the outcome to the view through callbacks. A successful
 * result that is not "speeding" leads into loginLoadData, which loads the required data, saves the
 * app base info, rebuilds the web base URL and makes an after-login component call. The isAuto
 * flag hides the loading indicator and the loginResult callback during automatic logins. Every Rx
 * chain built here is passed to addSubscription.
 */
package com.galmetra.biz.login.mvp.presenter

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.login.mvp.contract.LoginContract
import com.galmetra.biz.login.mvp.model.LoginModel
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.biz.login.utils.AutoLoginUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import com.galmetra.lib.base.utils.TbcSPUtils

import java.util.concurrent.TimeUnit

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    private val model = LoginModel()

    override fun login(corpCode: String, loginName: String, password: String, verifyCode: String, isAuto: Boolean, isDoubleVerify: Boolean, loginType: RequestLoginV4Bean.LoginType, phone: String, phoneValidateCode: String) {
        // Only this flow has a 30-second timeout, and a slow request goes to the failure callback.
        val disposable = model.baseLogin(corpCode, loginName, password, verifyCode, null, isDoubleVerify, loginType, phone, phoneValidateCode)
                .timeout(30, TimeUnit.SECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe({
                    if (!isAuto) {
                        mRootView?.loginResult()
                    }
                    // The match ignores case, so "Speeding" also counts, and loading the required
                    // data is skipped.
                    if ("speeding".equals(it, true)) {
                        mRootView?.loginOverrideResult()
                    } else {
                        loginLoadData(isAuto)
                    }
                    // The password is saved only for a manual login, and only after the result has
                    // been handled.
                    if (!isAuto) {
                        AutoLoginUtil.savePasswordAutoLoginInfo(password)
                    }
                }, {
                    mRootView?.loginFailureResult(it, corpCode, loginName, password, null, isAuto)
                })
        addSubscription(disposable)
    }

    override fun fastLogin(corpCode: String, loginName: String, password: String, verifyCode: String, doubleVerify: Boolean) {
        // The flatMap starts loadLoginCheckType only after the login succeeds, so the success
        // handler gets the check type and not the login result. A failure in either step goes to
        // the error callback.
        val disposable = model.baseLogin(corpCode, loginName, password, verifyCode, null, true)
                .flatMap { model.loadLoginCheckType() }
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe { mRootView?.showLoading() }
                .doFinally { mRootView?.dismissLoading() }
                .subscribe({
                    mRootView?.loginResult()
                    // fastLoginResult is called only when the check type is not null, but the
                    // password is saved either way.
                    it?.apply {
                        mRootView?.fastLoginResult(this)
                    }
                    AutoLoginUtil.savePasswordAutoLoginInfo(password)
                }, {
                    // The extra trailing true separates a fast-login failure from the other flows.
                    mRootView?.loginFailureResult(it, corpCode, loginName, password, null, false, true)
                })
        addSubscription(disposable)
    }

    override fun wxLogin(corpCode: String, loginName: String, wxLoginUserInfo: WxLoginUserInfo, isAuto: Boolean) {
        // Empty credentials are sent with the WeChat info, and corpCode and loginName are used
        // only in the failure report.
        val disposable =
                model.baseLogin("", "", "", "", wxLoginUserInfo)
                        .compose(SchedulerUtils.ioToMain())
                        .doOnSubscribe {
                            if (!isAuto) {
                                mRootView?.showLoading()
                            }
                        }
                        .subscribe({
                            if (!isAuto) {
                                mRootView?.loginResult()
                            }
                            // The loading indicator has to be dismissed here because
                            // loginLoadData, which dismisses it in the other branch, is skipped.
                            if ("speeding".equals(it, true)) {
                                if (!isAuto) {
                                    mRootView?.dismissLoading()
                                }
                                mRootView?.loginOverrideResult()
                            } else {
                                loginLoadData(isAuto)
                            }
                            // Unlike the password path, the WeChat info is saved even for
                            // automatic logins.
                            AutoLoginUtil.saveWxAutoLoginInfo(wxLoginUserInfo)
                        }, {
                            if (!isAuto) {
                                mRootView?.dismissLoading()
                            }
                            mRootView?.loginFailureResult(it, corpCode, loginName, "", wxLoginUserInfo, isAuto)
                        })
        addSubscription(disposable)
    }


    override fun refreshValidateCode(accessLoginId: String) {
        // No scheduler transform is applied here, unlike the other requests. Errors are ignored
        // and a null or empty code is not passed on.
        val disposable = model.refreshValidateCode(accessLoginId)
                .subscribe({
                    if (!it.isNullOrEmpty()) {
                        mRootView?.refreshValidateCodeResult(TbcEncryptUtils.decode(it))
                    }
                }, {})
        addSubscription(disposable)
    }

    override fun ssoLogin(corpCode: String, loginName: String, sign: String, timestamp: Long) {
        val disposable =
                model.ssoLogin(corpCode, loginName, sign, timestamp)
                        .compose(SchedulerUtils.ioToMain())
                        .subscribe({
                            // Both values are written before the user is checked, so they are
                            // stored even when the later branch is skipped.
                            TbcSPUtils.getSP().put("auto_login", true)
                            TbcSPUtils.getSP().put("CURRENTUSER", GsonUtils.toJson(it))
                            // Push setup and the global user are set only when the user has a
                            // non-empty userId.
                            if (it != null && it.userId.isNotEmpty()) {
                                CC.obtainBuilder("biz_login_provider")
                                        .setActionName("login_intent_init_push_agent")
                                        .setParamWithNoKey(it.userId)
                                        .build().call()
                                GlobalData.getInstance().userInfo = it
                            }
                            // Data is always loaded in automatic mode, so no loading indicator is
                            // dismissed.
                            loginLoadData(true)
                        }, {
                            mRootView?.loginFailureResult(it, corpCode, loginName, "", null, true)
                        })
        addSubscription(disposable)
    }

    private fun loginLoadData(isAuto: Boolean) {
        val disposable = model.loadNecessaryData()
                .compose(SchedulerUtils.ioToMain())
                .doFinally {
                    // This closes a loading indicator that a manual login left open.
                    if (!isAuto) {
                        mRootView?.dismissLoading()
                    }
                }
                .subscribe({
                    it?.apply {
                        appBaseInfo?.apply {
                            // 保存公共配置项
                            GlobalData.getInstance().saveAppBaseInfo(this)
                            // 将URL设置进去
                            UrlConstant.WEB_BASE_URL = "${(if ("https" == h5Protocol) "https://" else "http://")}${AppEnvConstants.host}"
                        }
                        mRootView?.loginNecessaryDataResult(this)
                    }
                }, {
                    // The failure is reported with empty credentials because this method never
                    // receives them.
                    mRootView?.loginFailureResult(it, "", "", "", null, isAuto)
                })
        addSubscription(disposable)
        // These calls run right away and do not wait for the required-data request to finish.
        model.loadUnnecessaryData()
        CC.obtainBuilder("biz_login_provider")
                .setActionName("login_intent_init_after_login")
                .build().call()
    }

}
