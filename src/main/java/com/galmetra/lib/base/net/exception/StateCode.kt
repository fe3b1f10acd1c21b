/*
 * Integer status codes: the positive ones are server results, and the negative ones are the
 * categories ExceptionHandle assigns.
 */
package com.galmetra.lib.base.net.exception

object StateCode {
    /**
     * 服务器返回的说明
     */
    const val SUCCESS = 1001
    const val DOUBLE_VERIFY = 2011

    // 自定义异常
    const val API_ERROR = -4
    const val NETWORK_ERROR = -3
    const val SERVER_ERROR = -2
    const val UNKNOWN_ERROR = -1
}
