/*
 * Carries a user's agree and production totals together with their videos, whose list may be null.
 */
package com.galmetra.biz.endless.mvp.model.bean

data class UserVideoListBean(
    val agreeCount: Int,
    val productionCount: Int,
    val videoInfoList: List<VideoInfoBean>?
)
