package com.galmetra.lib.base.bean

/**
 * @param url 远程地址或本地地址
 * @param useJSBridge 是否使用JSBridge
 * @param title 标题
 * @param type 0 > 使用fragment打开 type 1> 使用Activity打开
 */
data class HomeJSBridgeDataBean(
        val url: String?,
        val useJSBridge: Boolean?,
        val title: String?,
        val type: Int?,
        val name: String?,
        val detailId: String?,
        val detailObject: Any?,
        val index: Int?
)
