/*
 * Holds the values returned by a login. Everything except mode starts null, and isDoubleVerify
 * starts false, though it can be set to null.
 */
package com.galmetra.biz.login.mvp.model.bean

class LoginResult {

    /**
     * 登录模式
     */
    var mode: String = ""

    /**
     * 微信绑定状态
     */
    var wxBindStatus: String? = null

    var secretKey: String? = null

    /**
     * 用户sessionId
     */
    var sessionId: String? = null

    /**
     * 用户手机号
     */
    var telephone: String? = null

    /** 是否需要二次登录 true为需要 */
    var isDoubleVerify: Boolean? = false
}
