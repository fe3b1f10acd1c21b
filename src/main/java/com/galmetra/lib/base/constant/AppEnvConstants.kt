/*
 * Holds mutable environment fields. getBaseUrl prefers an explicit baseUrl; when that is null it
 * builds from UrlConstant.BASE_URL, so a base B with baseDir biz-oim gives B/biz-oim/.
 */
package com.galmetra.lib.base.constant

import com.galmetra.lib.base.api.UrlConstant

/**
 * 当前环境：主机由 InitCenter 从 SP "CURRENTENV" 读出
 */
object AppEnvConstants {
    @JvmField
    var host: String = "study.example"
    @JvmField
    var baseDir: String = "biz-oim"
    @JvmField
    var custom_baseDir: String = "custom"
    @JvmField
    var baseUrl: String? = null
    @JvmField
    var customBaseUrl: String? = null
    @JvmField
    var appKey: String? = null
    @JvmField
    var appSecret: String? = null

    fun getHost(): String = host

    /**
     * Changes only host; an explicit baseUrl stays as it was.
     */
    fun setHost(host: String) {
        this.host = host
    }

    /**
     * 业务接口地址，跟随 UrlConstant.BASE_URL（主机变更后即生效）
     */
    fun getBaseUrl(): String = baseUrl ?: (UrlConstant.BASE_URL + "/" + baseDir + "/")
}
