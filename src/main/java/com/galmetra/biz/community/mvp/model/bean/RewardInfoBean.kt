package com.galmetra.biz.community.mvp.model.bean

/**
 * @描述 打赏请求体bean
 */
data class RewardInfoBean(var referId: String, var rewardAmount: Int,var fromUserId:String? = null,var toUserId: String? = null,var coinAmount:Int? = null)
