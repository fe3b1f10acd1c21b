/*
 * Turns strings into Base64 RSA ciphertext and back with one public key embedded as Base64 X.509
 * text. encode and decode forward to the RSA object and ignore the newEncryptType flag. The key
 * and a single Cipher are created lazily on first use and shared by both directions.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.util.EncodeUtils
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 *  描述：加密工具类
 */
object TbcEncryptUtils {
    /**
     *  加密
     * @param str 加密字符串
     * @param newEncryptType 未使用
     */
    @JvmOverloads
    fun encode(str: String, newEncryptType: Boolean = true) = RSA.publicEncrypt(str)

    /**
     *  解密
     * @param str 解密字符串
     *  @param newEncryptType 未使用
     */
    @JvmOverloads
    fun decode(str: String, newEncryptType: Boolean = true) = RSA.publicDecrypt(str)


    /**
     * RSA加密
     */
    object RSA {
        private const val RSA_TRANSFORMATION = "RSA/None/PKCS1Padding"
        private val RSA_PUBLIC_KEY: RSAPublicKey by lazy {
            val keyBytes = EncodeUtils.base64Decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDJFYRbuh2X+NSuxso7QA/Of8AS+m6ySsfXltMIRpTXC1kE3xK4srTuMwZJZrYCQIDiN4YiRrG5ker21+4fH9rm6AW50+1ZYNRLtHOSkR9ZCu0BlZX+w4UeASmctN0DE4E5ZB0prd+xW/ymmnxcnPMqLi7dJbxwbWiJPeXZdL+7QIDAQAB")
            KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(keyBytes)) as RSAPublicKey
        }

        /**
         * 缓存的Cipher
         */
        private val cipher: Cipher by lazy { Cipher.getInstance(RSA_TRANSFORMATION) }

        /**
         * 加密
         * @param str 加密字符串
         */
        fun publicEncrypt(str: String): String {
            // Re-initializing before every call is required because the shared cipher may last
            // have been set for the other mode.
            cipher.init(Cipher.ENCRYPT_MODE, RSA_PUBLIC_KEY)
            // With PKCS#1 padding, UTF-8 input longer than the key's modulus size minus 11 bytes
            // makes doFinal throw.
            val encryptByte = cipher.doFinal(str.toByteArray())
            return EncodeUtils.base64Encode2String(encryptByte)
        }

        /**
         * 解密
         * @param str 解密字符串
         */
        fun publicDecrypt(str: String): String {
            cipher.init(Cipher.DECRYPT_MODE, RSA_PUBLIC_KEY)
            // The input must be valid Base64, and the decrypted bytes are read back as UTF-8 text.
            val decryptByte = cipher.doFinal(EncodeUtils.base64Decode(str))
            return String(decryptByte)
        }
    }

}
