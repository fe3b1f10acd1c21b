/*
 * An event payload carrying the new image URL after a community background change.
 */
package com.galmetra.biz.community.mvp.model.bean

data class EventCommunityBgChanged(val imageUrl: String)
