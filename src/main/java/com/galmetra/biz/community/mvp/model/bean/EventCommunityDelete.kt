/*
 * An event payload naming the messageId of a deleted community post.
 */
package com.galmetra.biz.community.mvp.model.bean

data class EventCommunityDelete(val messageId: String)
