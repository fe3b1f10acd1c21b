/*
 * Declares Retrofit endpoints for SMS codes and account binding: phone-login codes, two-factor
 * phone codes, and binding a company mailbox or a mobile number. Every method takes a string map
 * body and returns an Observable of BaseResponse, and most paths sit under biz-oim. Go by the
 * paths, not the method names: queryDoubleVerifyCode calls the send-SMS endpoint, while
 * sendDoubleVerifyCode calls validatePhoneCode. sendPhoneLoginValidateCode has a Void payload, so
 * only the response status carries information.
 */
package com.galmetra.biz.login.api

import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface MeLinkMobileApiService {

    /**
     * 发送手机登录短信验证码
     */
    @POST("login/login.sendPhoneLoginValidateCode.do")
    fun sendPhoneLoginValidateCode(@Body body: Map<String, String>): Observable<BaseResponse<Void>>

    /**
     * 发送双因子验证短信验证码
     */
    @POST("biz-oim/user/sendPhoneValidateCodeUseSms.do")
    fun queryDoubleVerifyCode(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

    /**
     * 校验双因子验证手机验证码
     */
    @POST("biz-oim/user/validatePhoneCode.do")
    fun sendDoubleVerifyCode(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

    /**
     * 发送手机绑定验证码
     */
    @POST("biz-oim/account/sendPhoneValidateCode")
    fun sendVerificationCode(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>


    /**
     * 绑定企邮
     */
    @POST("biz-oim/sc/boundEmailForApp")
    fun boundEmailForApp(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

    /**
     * 确认验证码
     */
    @POST("biz-oim/sc/toConfirmValidateCodeForApp")
    fun toConfirmValidateCodeForApp(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

    /**
     * 绑定手机
     */
    @POST("biz-oim/account/checkAndSaveMobile")
    fun bindMobilePhone(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>


}
