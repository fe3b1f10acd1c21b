/*
 * Network failure exception, which ExceptionHandle maps to NETWORK_ERROR.
 */
package com.galmetra.lib.base.net.exception

/**
 * 自定义网络异常
 * --------------------------------------------------------------------
 */
class NetworkException : RuntimeException {
    private var code: Int? = null

    constructor(message: String, code: Int) : super(message) {
        this.code = code
    }

    /**
     * The text is wrapped in a Throwable cause, so getMessage returns that Throwable's toString
     * rather than the bare text.
     */
    constructor(message: String) : super(Throwable(message))
}
