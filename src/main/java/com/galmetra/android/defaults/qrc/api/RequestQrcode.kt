package com.galmetra.android.defaults.qrc.api

/**
 * 二维码内容
 */
data class RequestQrcode(val qrCode: String)
