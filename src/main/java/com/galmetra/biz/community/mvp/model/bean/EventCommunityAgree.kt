package com.galmetra.biz.community.mvp.model.bean

/**
 * 文件描述：EventCommunityAgree
 *
 */
class EventCommunityAgree(val messageId: String, val optType: String)
