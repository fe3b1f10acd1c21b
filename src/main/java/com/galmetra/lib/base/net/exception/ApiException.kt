/*
 * Server-reported failure that can carry a numeric code and a verifyCode along with its message.
 */
package com.galmetra.lib.base.net.exception

class ApiException : RuntimeException {
    var code: Int? = null
    var verifyCode: String? = null

    constructor(msg: String) : super(msg)
    constructor(msg: String, code: Int, verifyCode: String? = null): this(msg) {
        this.code = code
        this.verifyCode = verifyCode
    }

}
