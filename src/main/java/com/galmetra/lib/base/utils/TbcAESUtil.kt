/*
 * Passes the string unchanged to TbcEncryptUtils.decode and returns its result.
 */
package com.galmetra.lib.base.utils

/**
 * 旧版登录页解密服务端验证码，与 TbcEncryptUtils 同一加密方式
 */
object TbcAESUtil {
    fun decode(str: String): String = TbcEncryptUtils.decode(str)
}
