/*
 * MVP contract for a password login that also binds a WeChat account. The presenter refreshes the
 * captcha or runs loginAndBindWx with the WeChat user info. The view then receives necessary data,
 * an override notice, new captcha text, or a failure that carries the entered credentials.
 */
package com.galmetra.biz.login.mvp.contract

import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface LoginWxBindContract {

    interface View : IBaseView {
        fun loginNecessaryDataResult(necessaryData: NecessaryDataBean)
        /**
         * Unlike LoginContract, the failure callback here returns only the corp code, login name
         * and password.
         */
        fun loginFailureResult(
            throwable: Throwable,
            corpCode: String,
            loginName: String,
            password: String
        )

        fun loginOverrideResult()
        fun refreshValidateCodeResult(validateCode: String)

    }

    interface Presenter : IPresenter<View> {
        fun refreshValidateCode(accessLoginId: String)

        fun loginAndBindWx(
            corpCode: String,
            loginName: String,
            password: String,
            verifyCode: String,
            wxLoginUserInfo: WxLoginUserInfo
        )
    }
}
