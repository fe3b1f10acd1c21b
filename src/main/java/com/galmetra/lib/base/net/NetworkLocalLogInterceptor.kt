/*
 * OkHttp interceptor that, after the call returns, copies URL, method, headers and both bodies
 * into a NetworkLocalLogBean and stores it through NetworkLocalLogDao. Whether a bean is stored is
 * decided by a chain of BlockConfig handlers, OnlyErrorBlock first and then FilterUrlBlock.
 * Inserts run on GlobalScope so the network thread does not wait for the database.
 */
package com.galmetra.lib.base.net

import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.dao.AppLocalDatabase
import com.galmetra.lib.base.dao.NetworkLocalLogBean
import com.galmetra.lib.base.dao.NetworkLocalLogDao
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 收集请求和响应信息，并持久化到本地数据库
 */
class NetworkLocalLogInterceptor @JvmOverloads constructor(
    private val onlyError: Boolean = false,
    private val filterUrls: List<String>? = null
) : Interceptor {

    // 处理过滤仅需要错误请求记录
    abstract class BlockConfig {
        /**
         * Handlers form a singly linked chain; in both shown blocks a missing successor counts as
         * false.
         */
        protected var nextConfig: BlockConfig? = null
        fun setNextConfig(nextConfig: BlockConfig?): BlockConfig {
            this.nextConfig = nextConfig
            return this
        }

        abstract fun process(logBean: NetworkLocalLogBean): Boolean
    }

    class OnlyErrorBlock(private val onlyError: Boolean) : BlockConfig() {
        override fun process(logBean: NetworkLocalLogBean): Boolean {
            return if (onlyError) {
                // With onlyError set, a bean whose errorMsg is empty or the text "null" is
                // rejected; otherwise the decision passes to the next block.
                if (logBean.errorMsg.isEmpty() || logBean.errorMsg == "null")
                    false
                else nextConfig?.process(logBean) ?: false
            } else {
                nextConfig?.process(logBean) ?: false
            }
        }
    }

    class FilterUrlBlock(private val filterUrls: List<String>?) : BlockConfig() {
        override fun process(logBean: NetworkLocalLogBean): Boolean {
            // No filter list accepts every bean; otherwise a URL containing any entry is accepted,
            // and a miss defers to the next block.
            if (filterUrls == null || filterUrls.isEmpty()) {
                return true
            }
            return filterUrls.any {
                logBean.url.contains(it)
            } || nextConfig?.process(logBean) ?: false
        }
    }


    companion object {
        @JvmStatic
        fun instance(): NetworkLocalLogInterceptor {
            // Debug builds record every request; other builds pass onlyError=true.
            return if (CommonConstant.getDebugMode()) {
                NetworkLocalLogInterceptor(false, null)
            } else {
                NetworkLocalLogInterceptor(true, null)
            }
        }
    }

    private val networkLocalLogDao: NetworkLocalLogDao by lazy {
        AppLocalDatabase.getInstance().getNetworkLocalLogDao()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        // The response is obtained before logging, so if proceed throws, the exception propagates
        // and nothing is recorded here.
        val response = chain.proceed(request)
        val bean = NetworkLocalLogBean(
            url = request.url.toString(),
            requestMethod = request.method,
            requestHeaders = request.headers.toString(),
            requestBody = formatString(requestBody),
            responseBody = formatString(response.body)
        )
        //过滤需要日志的数据
        val process = OnlyErrorBlock(onlyError).setNextConfig(FilterUrlBlock(filterUrls)).process(bean)
        if (process) {
            GlobalScope.launch {
                // 插入后只保留最近300条
                networkLocalLogDao.insertNetworkLocalLog(bean)
                networkLocalLogDao.deleteNetworkLocalLogOverLimit(300)
            }
        }
        return response
    }

    /**
     * 格式化请求体
     * @param requestBody 请求体
     * @return
     */
    private fun formatString(requestBody: RequestBody?): String {
        // Writing the body into a fresh Buffer reads it as UTF-8 text; a null body gives an empty
        // string.
        return requestBody?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            return buffer.readString(StandardCharsets.UTF_8) ?: ""
        } ?: ""
    }

    /**
     * 格式化响应体
     * @param responseBody 响应体
     * @return
     */
    private fun formatString(responseBody: ResponseBody?): String {
        return responseBody?.let {
            val buffer = it.source().let { source ->
                source.request(Long.MAX_VALUE) // 缓冲整个body
                // Cloning the buffered source lets the log read the bytes while the caller still
                // receives the full unread response body.
                source.buffer.clone()
            }
            return buffer.readString(StandardCharsets.UTF_8) ?: ""
        } ?: ""
    }


}
