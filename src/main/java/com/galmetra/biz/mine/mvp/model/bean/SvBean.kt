/*
 * Mutable data class for one video record; equals, hashCode and copy() cover every constructor
 * field, so changing a flag or count changes equality.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Counts default to zero and flags to false, but subType has none, so callers skipping defaults
 * must pass it by name.
 */
data class SvBean(
    var videoId: String,
    var videoName: String,
    var description: String,
    var storeFileId: String,
    var videoStatus: String,
    var viewCount: Long,
    var resourceId: String,
    var resourceName: String,
    var resourceType: String,
    var createTime: Long,
    var videoUrl: String,
    var linkUrl: String,
    var selectedCourse: Boolean = false,
    var isCollection: Boolean = false,
    var isAgree: Boolean = false,
    var commentCount: Long = 0,
    //收藏数量
    var collectCount: Long = 0,
    var shareCount: Long = 0,
    var likeCount: Long = 0,
    var subType: String,
    var isSelected: Boolean = false

)
