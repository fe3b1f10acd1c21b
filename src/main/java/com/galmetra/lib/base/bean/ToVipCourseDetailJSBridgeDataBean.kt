/*
 * Carries goods, order and activation-code ids as mutable strings, each with a default.
 */
package com.galmetra.lib.base.bean

data class ToVipCourseDetailJSBridgeDataBean(
    var goodsId: String = "",//商品id
    var orderItemId: String = "",//订单ID
    var codeItemId: String = ""//激活码ID
)
