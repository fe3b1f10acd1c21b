/*
 * Presents an X5 request as a platform android.webkit.WebResourceRequest by forwarding each
 * getter, so code written against the system type can read it.
 */
package com.galmetra.lib.jsbridge.cache

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

/**
 * X5 的请求转为系统 WebResourceRequest，交给缓存拦截器
 */
class WebResourceRequestAdapter private constructor(private val request: WebResourceRequest) :
    android.webkit.WebResourceRequest {

    override fun getUrl(): Uri = request.url
    override fun isForMainFrame(): Boolean = request.isForMainFrame
    override fun isRedirect(): Boolean = request.isRedirect
    override fun hasGesture(): Boolean = request.hasGesture()
    override fun getMethod(): String = request.method
    /**
     * A null header map becomes an empty map, which keeps the return type non-null.
     */
    override fun getRequestHeaders(): Map<String, String> = request.requestHeaders ?: emptyMap()

    companion object {
        // The only way to create one, since the constructor is private.
        @JvmStatic
        fun adapter(request: WebResourceRequest): WebResourceRequestAdapter = WebResourceRequestAdapter(request)
    }
}
