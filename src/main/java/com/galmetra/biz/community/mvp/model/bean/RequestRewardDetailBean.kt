/*
 * Pairs a message id with paging settings whose rows can only be null.
 */
package com.galmetra.biz.community.mvp.model.bean

class RequestRewardDetailBean (
    val messageId:String,
    val openPage: OpenPage<Nothing?>
)
