/*
 * Bundles the credentials, codes and client info of one login request; of the four trailing flags
 * only newEncryptType defaults to true.
 */
package com.galmetra.biz.login.mvp.model.bean

data class RequestLoginV4Bean(
        val loginName: String,
        val password: String,
        val corpCode: String,
        val appCode: String,
        val validateCode: String,
        val clientInfo: AppClientInfo,
        val loginType: String,
        val phone: String,
        val phoneValidateCode: String,
        val newEncryptType: Boolean = true,
        val enableAutoAgain: Boolean = false,
        val needEncrypt: Boolean = false,
        val doubleVerify: Boolean = false
) {
    /**
     * loginType is a plain String, so the type does not restrict it to these constants' value
     * strings.
     */
    enum class LoginType(val value: String) {
        LOGIN_TYPE_PHONE_CODE("phoneCode"), // 手机验证码
        LOGIN_TYPE_AUTO_BY_PHONE_CODE("autoByPhoneCode"), // 获取验证码自动登录
        LOGIN_TYPE_PASSWORD("password") // 密码
    }
}
