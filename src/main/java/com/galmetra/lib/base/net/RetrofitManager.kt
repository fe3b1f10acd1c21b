/*
 * Builds Retrofit service proxies that all share one lazily created OkHttpClient. Every call goes
 * through create, which makes sure the base URL ends with a slash and wires RxJava3 call adapters
 * and Gson conversion. The three public entry points differ only in where the base URL comes from.
 */
package com.galmetra.lib.base.net

import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.constant.CommonConstant
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * 请求头与签名（InterceptorUtils），调试模式下记录网络日志
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Sets 30-second connect, read and write timeouts. Every request is first rewritten by
        // InterceptorUtils.intercept and only then proceeds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> chain.proceed(InterceptorUtils.intercept(chain.request())) })
        // Debug mode is read once, when the lazy client is first built. Later changes neither add
        // nor remove the logging interceptor.
        if (CommonConstant.getDebugMode()) {
            builder.addInterceptor(NetworkLocalLogInterceptor.instance())
        }
        builder.build()
    }

    private fun <T> create(baseUrl: String, service: Class<T>): T {
        // Builds a new Retrofit instance on every call. A base such as "x/api" becomes "x/api/",
        // because Retrofit rejects base URLs that lack a trailing slash.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * 业务接口（AppEnvConstants 的业务目录下）
     */
    @JvmStatic
    fun <T> createApiService(service: Class<T>): T = create(AppEnvConstants.getBaseUrl(), service)

    /**
     * Uses the caller's URL as the base instead of the configured environment URL.
     */
    @JvmStatic
    fun <T> createApiService(url: String, service: Class<T>): T = create(url, service)

    /**
     * 主机根地址 UrlConstant.BASE_URL
     */
    @JvmStatic
    fun <T> createBaseApiService(service: Class<T>): T = create(UrlConstant.BASE_URL, service)
}
