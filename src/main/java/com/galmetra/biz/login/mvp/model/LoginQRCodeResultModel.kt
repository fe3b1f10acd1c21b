/*
 * Sends one confirmation request for a scanned login QR code, passing qrCode and type through
 * unchanged. It returns the raw BaseResponse<Boolean> after ioToMain, and the service is created
 * lazily on the first call.
 */
package com.galmetra.biz.login.mvp.model

import com.galmetra.biz.login.api.LoginQRCodeApi
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class LoginQRCodeResultModel {

    private val apiService: LoginQRCodeApi by lazy {
        RetrofitManager.createApiService(LoginQRCodeApi::class.java)
    }

    fun confirmLoginQRCode(qrCode: String, type: String): Observable<BaseResponse<Boolean>> {
        val map = mapOf("qrCode" to qrCode, "type" to type)
        return apiService.confirmLoginQRCode(map).compose(SchedulerUtils.ioToMain())
    }
}
