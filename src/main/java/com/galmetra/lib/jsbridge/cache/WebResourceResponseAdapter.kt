/*
 * Copies a platform WebResourceResponse field by field into an X5 one. A null input gives null.
 */
package com.galmetra.lib.jsbridge.cache

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

/**
 * 缓存拦截器返回的系统响应转为 X5 响应；无缓存（null）时交由网络加载
 */
object WebResourceResponseAdapter {
    @JvmStatic
    fun adapter(response: android.webkit.WebResourceResponse?): WebResourceResponse? {
        response ?: return null
        // The same data stream object is handed over, not duplicated.
        return WebResourceResponse(
            response.mimeType,
            response.encoding,
            response.statusCode,
            response.reasonPhrase,
            response.responseHeaders,
            response.data
        )
    }
}
