/*
 * Parses the bridge's return URLs and JavaScript call strings, and injects a script from assets
 * into an X5 WebView.
 */
package com.galmetra.lib.jsbridge

import com.blankj.utilcode.util.ResourceUtils
import com.tencent.smtt.sdk.WebView

/**
 * 桥接地址解析：页面经 "yy://return/<函数名>/<数据>" 回传 native 主动调用的结果
 */
object BridgeUtil {
    private const val RETURN_DATA = "yy://return/"
    private const val JS_PREFIX = "javascript:WebViewJavascriptBridge."

    /**
     * "yy://return/_fetchQueue/[...]" -> "_fetchQueue"
     */
    @JvmStatic
    fun getFunctionFromReturnUrl(url: String?): String? {
        val rest = url?.removePrefix(RETURN_DATA) ?: return null
        // With no slash, the whole remainder is the name, and an empty remainder gives null. A URL
        // without the prefix is parsed whole, because removePrefix leaves it unchanged.
        return if (rest.contains("/")) rest.substringBefore("/") else rest.ifEmpty { null }
    }

    /**
     * "yy://return/_fetchQueue/[...]" -> "[...]"
     */
    @JvmStatic
    fun getDataFromReturnUrl(url: String?): String? {
        val rest = url?.removePrefix(RETURN_DATA) ?: return null
        // Returns everything after the first slash, with any further slashes kept. No slash gives
        // null.
        return if (rest.contains("/")) rest.substringAfter("/") else null
    }

    /**
     * "javascript:WebViewJavascriptBridge._fetchQueue();" -> "_fetchQueue"
     */
    @JvmStatic
    fun parseFunctionName(jsUrl: String): String =
        jsUrl.removePrefix(JS_PREFIX).substringBefore("(").substringBefore(";")

    /**
     * 把 assets 中的脚本注入当前页面
     */
    @JvmStatic
    fun webViewLoadLocalJs(view: WebView, path: String) {
        val js = ResourceUtils.readAssets2String(path) ?: return
        // The whole script is sent as one javascript: URL.
        view.loadUrl("javascript:$js")
    }
}
