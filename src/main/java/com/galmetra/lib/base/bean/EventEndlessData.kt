package com.galmetra.lib.base.bean

/**
 * 视频互动数据
 */
class EventEndlessData(
        val videoId: String,
        val commentCount: Long,
        /**
         * 收藏数
         */
        val collectCount: Long,

        /**
         * 点赞数
         */
        val likeCount: Long,

        /**
         * 转发数
         */
        val shareCount:Long,
        /**
         * 是否收藏
         */
        val isCollection: Boolean,

        /**
         * 是否点赞
         */
        val isAgree:Boolean
)
