/*
 * Wraps the requests that bind a phone number or an email address, send their verification codes,
 * send a phone login code, and query or submit a second verification code. Each method turns its
 * arguments into a parameter map, calls the lazily built service, and then composes
 * SchedulerUtils.ioToMain followed by a ResponseUtils handler. Because of that handler, callers
 * receive the handled payload rather than a BaseResponse. The model keeps no state other than the
 * service.
 */
package com.galmetra.biz.login.mvp.model

import com.galmetra.biz.login.api.MeLinkMobileApiService
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MeLinkMobileModel {

    /**
     * Built through createBaseApiService, unlike the createApiService factory that the other two
     * login models use.
     */
    private val apiService: MeLinkMobileApiService by lazy {
        RetrofitManager.createBaseApiService(MeLinkMobileApiService::class.java)
    }

    fun sendVerificationCode(phoneNumber: String): Observable<Boolean> {
        val map = mapOf("phoneNum" to phoneNumber)
        return apiService.sendVerificationCode(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun bindMobilePhone(phoneNumber: String, verificationCode: String): Observable<Boolean> {
        val map = mapOf("phoneNum" to phoneNumber, "code" to verificationCode)
        return apiService.bindMobilePhone(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * This is the only method here that uses handleResultNullable. Its payload type is Void, so
     * the subscriber gets no value beyond the BizResultNullable wrapper.
     */
    fun sendPhoneLoginValidateCode(
        corpCode: String,
        phone: String
    ): Observable<BizResultNullable<Void>> {
        val map = mapOf("corpCode" to corpCode, "phone" to phone)
        return apiService.sendPhoneLoginValidateCode(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResultNullable())
    }

    fun bindEmailAddress(emailAddress: String, verificationCode: String): Observable<Boolean> {
        // The email requests add newEncryptType as the string "true", while the phone requests
        // send only the number and the code.
        val map = mapOf(
            "email" to emailAddress, "verification" to verificationCode,
            "newEncryptType" to "true"
        )
        return apiService.boundEmailForApp(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun sendEmailAddressVerificationCode(emailAddress: String): Observable<Boolean> {
        val map = mapOf("email" to emailAddress, "newEncryptType" to "true")
        return apiService.toConfirmValidateCodeForApp(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun queryDoubleVerifyCode(
        corpCodeOrDomainName: String,
        loginName: String
    ): Observable<Boolean> {
        // Uses the same key pair as sendDoubleVerifyCode below, which adds the user's
        // validateCode.
        val map = mapOf(
            "corpCodeOrDomainName" to corpCodeOrDomainName,
            "loginName" to loginName
        )
        return apiService.queryDoubleVerifyCode(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun sendDoubleVerifyCode(
        corpCodeOrDomainName: String,
        loginName: String,
        validateCode: String
    ): Observable<Boolean> {
        val map = mapOf(
            "corpCodeOrDomainName" to corpCodeOrDomainName,
            "loginName" to loginName,
            "validateCode" to validateCode
        )
        return apiService.sendDoubleVerifyCode(map)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
