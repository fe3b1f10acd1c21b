/*
 * Generic serializable envelope for server replies: status code, message, payload and verify code,
 * with success judged against StateCode.SUCCESS.
 */
package com.galmetra.lib.base.net

import com.galmetra.lib.base.net.exception.StateCode
import java.io.Serializable

class BaseResponse<T> constructor(val code: Int, val msg: String, val bizResult: T, val verifyCode: String = "") :
    Serializable {

    val isSuccessful: Boolean
        get() = code == StateCode.SUCCESS
}
