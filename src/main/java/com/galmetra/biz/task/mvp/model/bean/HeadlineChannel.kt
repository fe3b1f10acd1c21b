/*
 * Holds a headline channel's editable display name and its fixed id, plus one shared channel id
 * constant.
 */
package com.galmetra.biz.task.mvp.model.bean

data class HeadlineChannel(
        var channelName: String,
        val channelId: String
) {
    companion object {
        const val HEADLINE_MAIN_NEWS_CHANNEL_ID: String = "main_news"
    }
}
