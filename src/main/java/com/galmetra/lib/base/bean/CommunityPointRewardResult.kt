package com.galmetra.lib.base.bean

/**
 * tipAmount	number	主播打赏积分
 * persons	number	打赏总人数
 * messageId	string	房间消息事件id
 */

/**
 * 直播间打赏
 */
data class CommunityPointRewardResult(
    val messageId:String,
    val persons:Int,
    val tipAmount:Int
)
