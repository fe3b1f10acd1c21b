/*
 * MVP contract for the main login screen. The presenter offers password, SSO, WeChat and fast
 * logins plus a captcha refresh. The view receives each outcome through a separate callback:
 * success, override, necessary data, failure, new captcha text, a button reset, or the fast-login
 * check type.
 */
package com.galmetra.biz.login.mvp.contract

import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface LoginContract {

    interface View : IBaseView {

        fun loginResult()
        fun loginOverrideResult()
        fun loginNecessaryDataResult(necessaryData: NecessaryDataBean)

        /**
         * Returns every input of the failed attempt, including the WeChat info and the auto flag.
         * isFromFastLogin defaults to false, so callers outside fast login can leave it out.
         */
        fun loginFailureResult(
            throwable: Throwable,
            corpCode: String,
            loginName: String,
            password: String,
            wxLoginUserInfo: WxLoginUserInfo?,
            isAuto: Boolean,
            isFromFastLogin: Boolean = false
        )

        fun refreshValidateCodeResult(validateCode: String)

        fun resetButton()

        /**
         * Receives the loginCheckType Int in the form the loadLoginCheckType endpoint returns it.
         */
        fun fastLoginResult(loginCheckType: Int)

    }

    interface Presenter : IPresenter<View> {
        /**
         * With its defaults, a call that passes only the first five arguments becomes a password
         * login without double verification and with empty phone fields.
         */
        fun login(corpCode: String, loginName: String, password: String, verifyCode: String, isAuto: Boolean, isDoubleVerify: Boolean = false, loginType: RequestLoginV4Bean.LoginType = RequestLoginV4Bean.LoginType.LOGIN_TYPE_PASSWORD, phone: String = "", phoneValidateCode: String = "")

        fun ssoLogin(corpCode: String, loginName: String, sign: String, timestamp: Long)

        fun wxLogin(corpCode: String, loginName: String, wxLoginUserInfo: WxLoginUserInfo, isAuto: Boolean)

        fun fastLogin(corpCode: String, loginName: String, password: String, verifyCode: String, doubleVerify: Boolean = false)

        fun refreshValidateCode(accessLoginId: String)
    }

}
