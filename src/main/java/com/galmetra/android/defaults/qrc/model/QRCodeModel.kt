/*
 * Wraps the two QR-code endpoints. Each call builds a service through RetrofitManager, applies
 * SchedulerUtils.ioToMain() and subscribes at once. Only scanQrCodeNotify reports back, through an
 * optional callback.
 */
package com.galmetra.android.defaults.qrc.model

import com.galmetra.android.defaults.qrc.api.QRCodeService
import com.galmetra.android.defaults.qrc.api.RequestQrcode
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

/**
 * 二维码相关Model
 */
object QRCodeModel {
    /***
     * 上传扫描到的二维码，结果通过callback回调
     */
    fun scanQrCodeNotify(qrCode: String, callback: ((succeed: Boolean, errorMsg: String?) -> Unit)? = null) {
        // The subscription is not stored, so nothing here can cancel the request once it is sent.
        RetrofitManager.createApiService(QRCodeService::class.java)
            .scanQrCodeNotify(RequestQrcode(qrCode))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ response ->
                if (response.bizResult == true) {
                    // Success needs bizResult to be exactly true; a null bizResult takes the else
                    // branch with the server's msg.
                    callback?.invoke(true, null)
                } else {
                    callback?.invoke(false, response.msg)
                }
            }, { e ->
                callback?.invoke(false, ExceptionHandle.handleMessage(e))
            })
    }

    /**
     * 扫码确认签到
     */
    fun scanQrConfirmSign(qrCode: String, type: String) {
        // Fire-and-forget: result and errors are ignored, so the caller never learns whether sign-in
        // was confirmed.
        RetrofitManager.createApiService(QRCodeService::class.java)
            .scanQrConfirmSign(mapOf("qrCode" to qrCode, "type" to type))
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ }, { })
    }
}
