/*
 * Keeps an access login ID built from the current time on first read; releasing clears it so the
 * next read builds a new one.
 */
package com.galmetra.biz.login.utils

/**
 * @description 会话工具类
 */
object SessionUtil {

    /**
     * 获取访问登录ID
     */
    var accessLoginId: String = ""
        get() {
            if (field.isEmpty()) {
                field = (System.currentTimeMillis().toString()) + "CloudStudy"
            }
            return field
        }
        private set

    /**
     * 释放会话信息
     */
    fun releaseAccessLoginId() {
        this.accessLoginId = ""
    }
}
