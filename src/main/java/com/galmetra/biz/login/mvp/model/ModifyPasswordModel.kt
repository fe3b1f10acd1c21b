/*
 * Wraps four password-related server calls. Each method packs its arguments into a fresh string
 * map under the field names its LoginApiService endpoint expects, then applies the ioToMain
 * transformer; all of them share the lazily created apiService. Only getPasswordRule also applies
 * ResponseUtils.handleResult and emits the PasswordRuleBean directly, while the other three emit
 * the raw BaseResponse for the caller to inspect.
 */
package com.galmetra.biz.login.mvp.model

import com.galmetra.biz.login.api.LoginApiService
import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

class ModifyPasswordModel{

    /**
     * Built through RetrofitManager on the first call to any method, then reused by all later
     * calls.
     */
    private val apiService: LoginApiService by lazy { RetrofitManager.createApiService(LoginApiService::class.java) }

    fun getPasswordRule(corpCodeOrDomainName: String): Observable<PasswordRuleBean> {
        val dataMap = mutableMapOf<String, String>()
        dataMap["corpCodeOrDomainName"] = corpCodeOrDomainName
        return apiService.loadCorpConfig(dataMap).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())
    }

    fun modifyUserPassword(loginName: String, psw: String, oldPsw: String): Observable<BaseResponse<String>>{
        val dataMap = mutableMapOf<String, String>()
        dataMap["loginName"] = loginName
        dataMap["psw"] = psw
        dataMap["oldPsw"] = oldPsw
        return apiService.modifyUserPassword(dataMap).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends pwd and rePwd exactly as given; this method does not compare them itself.
     */
    fun forgetPasswordAndReset(corpCodeOrDomainName: String, loginName: String, validateCode: String, pwd: String, rePwd: String): Observable<BaseResponse<Boolean>> {
        val dataMap = mutableMapOf<String, String>()
        dataMap["corpCodeOrDomainName"] = corpCodeOrDomainName
        dataMap["loginName"] = loginName
        dataMap["validateCode"] = validateCode
        dataMap["pwd"] = pwd
        dataMap["rePwd"] = rePwd
        return apiService.resetPasswordByCode(dataMap).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Uses the keys corpCode, oldPassword and newPassword, unlike the psw and oldPsw pair in
     * modifyUserPassword, so the two request maps are not interchangeable.
     */
    fun resetPasswordWhenFirstLoginAndAdminReset(corpCode: String, loginName: String, oldPassword: String, newPassword: String): Observable<BaseResponse<Boolean>>{
        val dataMap = mutableMapOf<String, String>()
        dataMap["corpCode"] = corpCode
        dataMap["loginName"] = loginName
        dataMap["oldPassword"] = oldPassword
        dataMap["newPassword"] = newPassword
        return apiService.modifyPasswordByLoginNameWhenFirstLogin(dataMap).compose(SchedulerUtils.ioToMain())
    }

}
