package com.galmetra.lib.base.bean

/**
 * 功能描述：html调用app原生拉取微信小程序feno方法的数据bean
 */
data class WXMiniProgramJSBridgeDataBean(
    val userName: String,//微信小程序ID
    val path: String?,//微信小程序路径
    val miniprogramType: Int = 0,//微信小程序类型，0-正式版，1-开发版，2-体验版，默认为0
)
