/*
 * Turns a request failure into a user-facing Chinese message and a StateCode, and logs each case
 * under the NET_Exception tag. Connection, host and socket-timeout failures map to NETWORK_ERROR,
 * and so does TimeoutException. JSON and parse failures map to SERVER_ERROR. ApiException maps to
 * API_ERROR and keeps its own message. Everything else becomes UNKNOWN_ERROR.
 */
package com.galmetra.lib.base.net.exception

import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException

/**
 * 异常处理集中管理器
 * --------------------------------------------------------------------
 */
object ExceptionHandle {
    const val TAG = "NET_Exception"

    /**
     * This is shared singleton state that each handleMessage call overwrites, so it holds the
     * category of the most recent call.
     */
    var errorCode = StateCode.UNKNOWN_ERROR
    var errorMsg = "请求出错，请稍后重试"

    fun handleMessage(e: Throwable): String {
        e.printStackTrace()
        when (e) {
            is NetworkException,
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException -> {
                Logger.t(TAG).e("--- 网络连接异常 ---\ne.message = " + e.message)
                errorMsg = "网络连接异常"
                errorCode = StateCode.NETWORK_ERROR
            }

            is JsonParseException,
            is JSONException,
            is ParseException -> {
                Logger.t(TAG).e("--- 数据解析异常 ---\ne.message = " + e.message)
                errorMsg = "数据解析异常"
                errorCode = StateCode.SERVER_ERROR
            }

            is TimeoutException -> {
                Logger.t(TAG).e("--- 当前网络不稳定 ---\ne.message = " + e.message)
                errorMsg = "当前网络不稳定"
                errorCode = StateCode.NETWORK_ERROR
            }

            is ApiException -> {
                Logger.t(TAG).e("--- API异常 ---\ne.message = " + e.message)

                errorMsg = e.message.toString()
                errorCode = StateCode.API_ERROR
            }

            else -> {
                Logger.t(TAG).e("--- 未知错误 ---\ne.message = " + e.message)
                errorMsg = "请求出错，请稍后重试"
                errorCode = StateCode.UNKNOWN_ERROR

                // An HTTP 403 still counts as UNKNOWN_ERROR but returns an empty message: code 403
                // gives "", while a 500 gives the generic text.
                if ((e is HttpException) && e.code() == 403) {
                    errorMsg = ""
                }
            }
        }

        return errorMsg
    }

}
