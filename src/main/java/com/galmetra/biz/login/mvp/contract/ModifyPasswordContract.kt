/*
 * MVP contract for three ways of changing a password: a reset by verification code after a
 * forgotten password, a forced change on first login or after an admin reset, and an ordinary
 * change with the old password. getPasswordRule loads the enterprise's PasswordRuleBean for the
 * view, and modifyPasswordResult reports each change as a Boolean.
 */
package com.galmetra.biz.login.mvp.contract

import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface ModifyPasswordContract {

    interface View : IBaseView {
        fun getPasswordRuleResult(ruleBean: PasswordRuleBean)

        fun modifyPasswordResult(success: Boolean)
    }

    interface Presenter : IPresenter<View> {

        fun forgetPasswordAndReset(
            corpCodeOrDomainName: String,
            loginName: String,
            validateCode: String,
            pwd: String,
            rePwd: String
        )

        fun getPasswordRule(corpCodeOrDomainName: String)

        fun resetPasswordWhenFirstLoginAndAdminReset(
            corpCode: String,
            loginName: String,
            oldPassword: String,
            newPassword: String
        )

        fun modifyUserPassword(loginName: String, psw: String, oldPsw: String)


    }
}
