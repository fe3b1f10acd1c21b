/*
 * Builds request parameter maps for a password rule lookup and for three kinds of password change
 * or reset, and passes each map to a lazily created Retrofit service. Every call composes
 * SchedulerUtils.ioToMain onto the service's Observable. Only getPasswordRule also composes
 * ResponseUtils.handleResult, so it returns a bare PasswordRuleBean; the other three hand the
 * caller the full BaseResponse to inspect. The model keeps no state besides the service, and its
 * calls need no set order.
 */
package com.galmetra.biz.login.mvp.model

import com.galmetra.biz.login.api.LoginApiService
import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class LoginApiModel {
    /**
     * Created on first use, then reused for the life of this model instance.
     */
    private val apiService: LoginApiService by lazy {
        RetrofitManager.createApiService(LoginApiService::class.java)
    }

    fun getPasswordRule(corpCodeOrDomainName: String): Observable<PasswordRuleBean> {
        val map = mapOf("corpCodeOrDomainName" to corpCodeOrDomainName)
        return apiService.loadCorpConfig(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun modifyUserPassword(
        loginName: String,
        psw: String,
        oldPsw: String
    ): Observable<BaseResponse<String>> {
        // Key names differ per endpoint: psw/oldPsw here, pwd/rePwd and oldPassword/newPassword
        // below, and each set must match its own request. newEncryptType is sent as the string
        // "true", since every value in these maps is a String.
        val map = mapOf(
            "loginName" to loginName,
            "psw" to psw,
            "oldPsw" to oldPsw,
            "newEncryptType" to "true"
        )
        return apiService.modifyUserPassword(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun forgetPasswordAndReset(
        corpCodeOrDomainName: String,
        loginName: String,
        validateCode: String,
        pwd: String,
        rePwd: String
    ): Observable<BaseResponse<Boolean>> {
        val params = mapOf(
            "corpCodeOrDomainName" to corpCodeOrDomainName,
            "loginName" to loginName,
            "validateCode" to validateCode,
            "pwd" to pwd,
            "rePwd" to rePwd,
            "newEncryptType" to "true"
        )
        return apiService.resetPasswordByCode(params)
            .compose(SchedulerUtils.ioToMain())
    }

    fun resetPasswordWhenFirstLoginAndAdminReset(
        corpCode: String,
        loginName: String,
        oldPassword: String,
        newPassword: String
    ): Observable<BaseResponse<Boolean>> {
        val params = mapOf(
            "corpCode" to corpCode,
            "loginName" to loginName,
            "oldPassword" to oldPassword,
            "newPassword" to newPassword,
            "newEncryptType" to "true"
        )
        return apiService.modifyPasswordByLoginNameWhenFirstLogin(params)
            .compose(SchedulerUtils.ioToMain())
    }

}
