package com.galmetra.lib.jsbridge

import android.graphics.Bitmap
import android.os.Build

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

open class BridgeWebViewClient(private val webView: BridgeWebView): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, originalUrl: String): Boolean {
        var url = originalUrl

        // The URL is decoded so the prefix checks see its decoded form. If decoding throws, the
        // original string is kept.
        try {
            url = URLDecoder.decode(originalUrl, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        var isUrlOverride = true

        if (url.startsWith("yy://return/")) { // 如果是返回数据
            webView.handlerReturnData(url)
        } else if (url.startsWith("yy://")) {
            webView.flushMessageQueue()
        } else {
            // The subclass hook receives the undecoded URL. The super call runs only when the hook
            // returns false.
            isUrlOverride = onCustomShouldOverrideUrlLoading(view,originalUrl) ||
                    super.shouldOverrideUrlLoading(view, originalUrl)
        }

        return isUrlOverride
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // On N and later, the request's URL goes through the string overload so bridge URLs are
        // handled the same way. Older versions fall back to super.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val url = request.url.toString()
            shouldOverrideUrlLoading(view, url)
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onCustomPageStarted(view,url,favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The bridge script is injected before the startup messages are dispatched, so it is
        // present when they are sent.
        BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js")

        if (webView.startupMessage != null) {
            for (m in webView.startupMessage!!) {
                webView.dispatchMessage(m)
            }
            // Setting the list to null means a later page finish does not dispatch the same
            // startup messages again.
            webView.startupMessage = null
        }


        onCustomPageFinished(view,url)
    }

    open fun onCustomPageStarted(view: WebView, url: String, favicon: Bitmap?) {

    }

    open  fun onCustomPageFinished(view: WebView, url: String) {

    }

    open fun onCustomShouldOverrideUrlLoading(view: WebView, originalUrl: String): Boolean {
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // History is cleared after super records the visit. The flag is then reset, so the
        // clearing happens only once per request.
        if (webView.isNeedClearHistory){
            webView.clearHistory()
            webView.isNeedClearHistory = false
        }
    }
}
