/*
 * Treats a live as password-protected only when its view type is exactly "PRIVATE".
 */
package com.galmetra.biz.newlive.util

object LiveStatusUtils {

    /**
     * 判断是否为加密直播
     * @param viewType 直播查看权限类型
     * @return true 为加密直播 false 不是加密直播
     */
    fun isSecretLive(viewType: String): Boolean {
        return viewType == "PRIVATE"
    }

}
