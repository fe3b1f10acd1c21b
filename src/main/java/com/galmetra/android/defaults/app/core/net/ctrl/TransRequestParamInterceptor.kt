/*
 * Rewrites an OkHttp request so that its query parameters travel as a JSON object in a POST body.
 * intercept builds the object from the first value of each query name, then getUrl strips the
 * query so that the returned request keeps only the base URL.
 */
package com.galmetra.android.defaults.app.core.net.ctrl

import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 将请求参数转换成接口可接受的json参数
 */
object  TransRequestParamInterceptor {
    private val gson by lazy { GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create() }
    private val MEDIA_TYPE by lazy { "application/json; charset=utf-8".toMediaTypeOrNull() }
    fun intercept(request: Request):Request {
        val httpUrl = request.url
        val jsonBuilder = StringBuilder()
        val queryParameterNames = httpUrl.queryParameterNames
        jsonBuilder.append("{")
        queryParameterNames.forEach {
            val queryParameterValues = httpUrl.queryParameterValues(it)
            jsonBuilder.append(gson.toJson(it))
                    .append(":")
                    .append(if (queryParameterValues.isEmpty()) null else queryParameterValues[0])
                    .append(",")
        }
        // Drops the trailing comma, so a=1&b=2 first gives {"a":1,"b":2, and this becomes
        // {"a":1,"b":2}.
        if (queryParameterNames.isNotEmpty()) jsonBuilder.deleteCharAt(jsonBuilder.length - 1)
        jsonBuilder.append("}")
        val requestBuilder = request.newBuilder()
        val jsonParams = jsonBuilder.toString()
        return   requestBuilder.url(getUrl(httpUrl)).post(jsonParams.toRequestBody(MEDIA_TYPE)).build()
    }
    private fun getUrl(httpUrl: HttpUrl):String {
        // Keeps the text before the first ?, so .../list?a=1 becomes .../list.
        val split = httpUrl.toString().split("[?]".toRegex())
        if (split.isNotEmpty()) return split[0]
        return ""
    }
}
