/*
 * Declares Retrofit endpoints for loading an enterprise's password rules and for three ways of
 * changing a password. Each method POSTs a map of strings as the JSON body and returns an RxJava
 * Observable wrapping a BaseResponse. Only modifyUserPassword carries a String payload instead of
 * a Boolean.
 */
package com.galmetra.biz.login.api

import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApiService {
  /**
   * 加载企业配置信息
   */
  @POST("mobile/loadCorpConfig.do")
  fun loadCorpConfig(@Body body: Map<String, String>): Observable<BaseResponse<PasswordRuleBean>>

  /**
   * 通过验证码修改用户密码
   */
  @POST("user/resetPasswordByCode.do")
  fun resetPasswordByCode(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

  /**
   * 首次登录修改密码
   */
  @POST("user/modifyPasswordByLoginNameWhenFirstLogin.do")
  fun modifyPasswordByLoginNameWhenFirstLogin(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

  /**
   * 修改用户密码
   */
  @POST("user/modifyUserPasswordWithCipher.do")
  fun modifyUserPassword(@Body body: Map<String, String>): Observable<BaseResponse<String>>
}
