/*
 * Carries a password rule: content text plus a required minimum length.
 */
package com.galmetra.biz.login.mvp.model.bean

data class PasswordRuleBean(
        val pwdContainContent: String = "",
        val pwdMinLength: Int
)
