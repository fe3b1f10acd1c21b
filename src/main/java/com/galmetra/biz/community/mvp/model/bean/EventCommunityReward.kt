package com.galmetra.biz.community.mvp.model.bean

/**
 * 文件描述：EventCommunityReward
 *
 */
class EventCommunityReward(val messageId: String, val rewardCount: Int, val coinAmount: Int)
