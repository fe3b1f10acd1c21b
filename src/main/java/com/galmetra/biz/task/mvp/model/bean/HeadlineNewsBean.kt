package com.galmetra.biz.task.mvp.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * description :头条的新闻信息
 */
@Parcelize
data class HeadlineNewsBean(
        /*
         * 内容id
         * */
        val contentId: String,

        /*
         * 频道id
         * */
        val channelId: String,

        /*
         * 频道名称
         * */
        val channelName: String,

        /*
         * 标题
         * */
        val title: String,

        /*
         * 评论数量
         * */
        val commentCount: Int,

        /*
         * 浏览数量
         * */
        val viewCount: Int,

        /*
         * 内容
         * */
        var content: String? = null,

        /*
         * 优先级
         * */
        var priority: Int,

        /*
         * 发布时间 时间戳
         * */
        var releaseDate: Long

) : Parcelable
