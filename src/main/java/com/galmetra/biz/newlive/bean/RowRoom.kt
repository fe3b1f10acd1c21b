package com.galmetra.biz.newlive.bean

/**
 * Data class representing a room row in newlive module.
 *
 */
data class RowRoom(
    val attendTimes: Int,
    val classificationId: Any,
    val classificationName: Any,
    val liveStatus: String,
    val posterUrl: String,
    val studioDefaultType: Any,
    val studioId: String,
    val studioIntroduce: String,
    val studioName: String,
    val studioStatus: String,
    val studioUserList: List<StudioUser>
)
