/*
 * Retrofit endpoints for QR-code login. One reports a scan to the server with a RequestQRCode
 * body, and the other confirms the login with a string map. Both return a Boolean BaseResponse
 * inside an Observable.
 */
package com.galmetra.biz.login.api

import com.galmetra.biz.login.mvp.model.bean.RequestQRCode
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginQRCodeApi {
  /**
   * 确认登录二维码并提交登录
   */
  @POST("qrCode/confirmIsLogin.do")
  fun confirmLoginQRCode(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>

  /**
   * 扫描二维码结果通知回服务器
   */
  @POST("qrCode/scanQrCodeNotify.do")
  fun qrCodeResult(@Body requestQRCode: RequestQRCode): Observable<BaseResponse<Boolean>>

}
