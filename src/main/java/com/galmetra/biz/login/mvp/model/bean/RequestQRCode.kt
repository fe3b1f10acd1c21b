/*
 * Wraps one QR code string in a request object.
 */
package com.galmetra.biz.login.mvp.model.bean

data class RequestQRCode(
        val qrCode: String
)
