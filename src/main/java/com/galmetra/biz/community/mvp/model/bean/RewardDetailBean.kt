/*
 * Mutable record of account, nickname, face URL, coin amount, creation time and consumed amount.
 */
package com.galmetra.biz.community.mvp.model.bean

data class RewardDetailBean (
    var accountId:String,
    var nickName:String,
    var faceUrl:String,
    var coinAmount:Int,
    var createTime:Long,
    var consumeAmount:Float
)
