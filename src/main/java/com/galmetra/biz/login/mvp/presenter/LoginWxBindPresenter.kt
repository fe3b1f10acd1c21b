/*
 * Logs a user in with company code, account name, password and verification code, binds the given
 * WeChat account, then loads the data the app needs and reports each outcome to the view. The
 * login result passes through the WeChat bind and is checked on the main thread for a "speeding"
 * reply. On the io thread the chain then either loads the necessary data or ends without a value.
 * A successful load stores the base info and web URL, starts post-login setup and saves the WeChat
 * data for auto login; a separate call fetches and decodes a new verification code.
 */
package com.galmetra.biz.login.mvp.presenter

import com.billy.cc.core.component.CC
import com.galmetra.biz.login.mvp.contract.LoginWxBindContract
import com.galmetra.biz.login.mvp.model.LoginModel
import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.biz.login.utils.AutoLoginUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.AppBaseInfoBean
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 使用微信账号登录绑定
 */
class LoginWxBindPresenter : BasePresenter<LoginWxBindContract.View>(), LoginWxBindContract.Presenter {

    /**
     * Shared by both methods; each call builds a new chain from it.
     */
    private val model: LoginModel = LoginModel()

    override fun loginAndBindWx(
        corpCode: String,
        loginName: String,
        password: String,
        verifyCode: String,
        wxLoginUserInfo:WxLoginUserInfo
    ) {
        val disposable = model.baseLogin(
            corpCode,
            loginName,
            password,
            verifyCode,
            null,
        ).flatMap { s: String ->
            //绑定微信，保留登录返回的结果
            // Emits the login result only after relatedWx emits, so a bind failure fails the whole
            // login chain.
            Observable.zip(model.relatedWx(wxLoginUserInfo), Observable.just(s), { _, s1 -> s1 })
        }.observeOn(AndroidSchedulers.mainThread()).flatMap { s: String ->
            val bool: Observable<Boolean>
            // The match ignores case, so "Speeding" also counts. The view is told here on the main
            // thread, and the false that follows ends the chain without data, so the success
            // callback never runs but loading is still dismissed.
            if ("speeding".equals(s, true)) {
                mRootView?.loginOverrideResult()
                bool = Observable.just(false)
            } else {
                bool = Observable.just(true)
            }
            bool
        }.observeOn(Schedulers.io()).flatMap { b: Boolean ->
            if (b) {
                model.loadNecessaryData()
            } else {
                // An empty stream completes without a value. The 30-second timeout below covers
                // the whole chain, and a timeout goes to loginFailureResult.
                Observable.empty<NecessaryDataBean>()
            }
        }.timeout(30, TimeUnit.SECONDS)
            .compose(SchedulerUtils.ioToMain())
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ bean: NecessaryDataBean? ->

                bean?.let {

                    //存储基础信息和地址
                    it.appBaseInfo?.let { info: AppBaseInfoBean ->
                        GlobalData.getInstance().saveAppBaseInfo(info)
                        UrlConstant.WEB_BASE_URL = (if ("https" == info.h5Protocol) "https://" else "http://") + AppEnvConstants.host
                    }
                    //预加载非必要数据
                    model.loadUnnecessaryData()
                    //登录成功之后初始化app需要的资源
                    CC.obtainBuilder("biz_login_provider").setActionName("login_intent_init_after_login").build().call()

                    //存储微信信息
                    AutoLoginUtil.saveWxAutoLoginInfo(wxLoginUserInfo)
                    // This is reached only when the loaded bean is non-null.
                    mRootView?.loginNecessaryDataResult(it)
                }

            }) { throwable: Throwable ->
                mRootView?.loginFailureResult(throwable, corpCode, loginName, password)
            }
        // The chain is registered with the presenter's subscriptions rather than kept in a field.
        addSubscription(disposable)
    }

    override fun refreshValidateCode(accessLoginId: String) {
        // Errors go to the empty handler, so a failed refresh leaves the view unchanged.
        val disposable: Disposable = model.refreshValidateCode(accessLoginId).subscribe({ s ->
            if (!s.isNullOrEmpty()) {
                // The view is only updated for a non-empty code, and it gets the decoded text, not
                // the raw string.
                mRootView?.refreshValidateCodeResult(TbcEncryptUtils.decode(s))
            }
        }, {})
        addSubscription(disposable)
    }
}
