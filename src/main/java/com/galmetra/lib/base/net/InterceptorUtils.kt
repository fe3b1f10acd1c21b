/*
 * Builds a copy of each outgoing OkHttp request with tracing, identity, locale, session, timestamp
 * and signature headers. intercept reads the locale, session id and signing key from TbcSPUtils
 * preferences. It derives a module/method/time text from the URL via getSignText, signs it with
 * doHMACSHA1Encrypt and attaches the results. The same millisecond timestamp goes into both the
 * signed text and the -TIME header, so they always match. userAgent is computed once and reused
 * for every request.
 */
package com.galmetra.lib.base.net

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.StringUtils
import com.orhanobut.logger.Logger
import com.galmetra.lib.base.utils.TbcSPUtils
import java.nio.charset.Charset
import java.util.Date
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import okhttp3.Request

object InterceptorUtils {

    val userAgent: String by lazy {
        val httpAgent = System.getProperty("http.agent")
        val sb = StringBuilder()
        for (element in httpAgent!!.toCharArray()) {
            if (element.code > 0x1f && element.code < 0x7f) {
                sb.append(element)
            } else {
                val unicode = String.format("\\u%04x", element.code)
                sb.append(unicode)
            }
        }
        sb.toString()
    }

    fun intercept(originalRequest: Request): Request {
        val originalHttpUrl = originalRequest.url
        var builder = originalRequest.newBuilder()

        // Any failure here is logged and swallowed, so the request is still built and sent rather
        // than failing the call.
        try {
            val defaultLocale = TbcSPUtils.getSP().getString("languageCookie", "zh_CN")

            val sessionId = TbcSPUtils.getSP().getString("SESSIONID", "")
            val requestTime = Date().time.toString()
            val queryParameter = getSignText(originalHttpUrl, requestTime)
            val signKey = TbcSPUtils.getSP().getString("SECRETKEY", "")!!
            val sign = doHMACSHA1Encrypt(queryParameter, signKey)
            val versionName = AppUtils.getAppVersionName()

            builder = builder
                .addHeader("TBC-TRACE-ID", "Android_" + UUID.randomUUID())
                .addHeader("User-Agent", userAgent)
                .addHeader("channel", "release")  // 渠道ID
                .addHeader("AppId", "hrbj")    // 业务ID
                .addHeader("-local", defaultLocale!!)
                .addHeader("-SID", sessionId!!)
                .addHeader("-TIME", requestTime)  // 动态时间戳
                .addHeader("-SIGN", sign)  // 动态sign
                .addHeader("-version", versionName)  // app版本号
        } catch (e: Exception) {
            Logger.e("Interceptor", "QueryParameter:\n$e")

        }

        return builder.build()
    }

    private fun doHMACSHA1Encrypt(encryptText: String, encryptKey: String): String {

        // With no stored key, the sign header carries an empty string instead of an HMAC.
        if (StringUtils.isEmpty(encryptKey)) {
            return ""
        }
        val charset = Charset.forName("UTF-8")
        val keyBytes = encryptKey.toByteArray(charset)
        val secretKey = SecretKeySpec(keyBytes, "HmacSHA1")

        val mac = Mac.getInstance("HmacSHA1")
        mac.init(secretKey)

        val text = encryptText.toByteArray(Charset.forName("UTF-8"))
        return EncodeUtils.base64Encode2String(mac.doFinal(text))
    }

    /**
     * Takes the last two path segments as module and method, e.g. /api/user/login with time 123
     * gives module=user&method=login&time=123; with fewer than two segments both are empty.
     */
    private fun getSignText(httpUrl: HttpUrl, time: String): String {
        val pathSegments = httpUrl.pathSegments
        var module = ""
        var method = ""
        if (pathSegments.size > 1) {
            module = pathSegments[pathSegments.size - 2]
            method = pathSegments[pathSegments.size - 1]
        }
        return "module=$module&method=$method&time=$time"
    }
}
