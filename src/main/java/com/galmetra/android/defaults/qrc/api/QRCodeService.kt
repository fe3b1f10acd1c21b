package com.galmetra.android.defaults.qrc.api

import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 二维码相关Service
 */
interface QRCodeService {
    /***
     * 上传扫描到的二维码
     */
    @POST("qrCode/scanQrCodeNotify.do")
    fun scanQrCodeNotify(@Body requestQrcode: RequestQrcode): Observable<BaseResponse<Boolean>>

    /**
     * 扫码确认签到
     */
    @POST("qrCode/scanQrConfirmSign.do")
    fun scanQrConfirmSign(@Body body: Map<String, String>): Observable<BaseResponse<Boolean>>
}
