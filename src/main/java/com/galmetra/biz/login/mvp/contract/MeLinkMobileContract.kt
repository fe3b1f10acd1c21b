/*
 * MVP contract for binding a phone or email, for two-factor verification and for phone-code login.
 * For each flow the presenter sends a code and then submits it. The view receives one callback per
 * outcome, and a successful phone-code login delivers the same NecessaryDataBean the other login
 * contracts use.
 */
package com.galmetra.biz.login.mvp.contract

import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface MeLinkMobileContract {
    interface View : IBaseView {

        fun bindSucceed()

        fun doubleVerifyFailureResult(throwable: Throwable, corpCode: String)

        /**
         * isManual defaults to false, so a call without it reports a redirect that was not
         * triggered manually.
         */
        fun loginRedirectToOverloadedPage(isManual: Boolean = false)

        fun getVerificationCodeResult()

        fun phoneCodeLoginSuccessResult(necessaryData: NecessaryDataBean)

        fun phoneCodeLoginFailureResult(throwable: Throwable, corpCode: String)

        fun sendPhoneLoginValidateCodeResult()

    }

    interface Presenter : IPresenter<View> {

        fun bindEmailAddress(emailAddress: String, verificationCode: String)

        fun sendMobileVerificationCode(phoneNum: String)

        fun bindMobilePhone(phoneNumber: String, verificationCode: String)

        fun sendEmailAddressVerificationCode(emailAddress: String)

        /**
         * Requests the second-factor SMS. sendDoubleVerifyPhoneCode then submits that code
         * together with the password and the picture code.
         */
        fun queryDoubleVerifyPhoneCode(corpCodeOrDomainName: String, loginName: String)

        /**
         * verifyPicCode is the picture code, separate from the SMS verifyCode.
         */
        fun sendDoubleVerifyPhoneCode(corpCodeOrDomainName: String, loginName: String, verifyCode: String, password: String, isFastLogin: Boolean = false, verifyPicCode: String)

        fun sendPhoneLoginValidateCode(corpCode: String, phone: String)

        fun phoneCodeLogin(corpCode: String, phone: String, phoneValidateCode: String)

    }
}
