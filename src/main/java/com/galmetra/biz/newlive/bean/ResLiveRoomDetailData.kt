/*
 * Holds one live studio's details as read-only values; fields typed Any keep whatever value they
 * are given, unconverted.
 */
package com.galmetra.biz.newlive.bean

data class ResLiveRoomDetailData(
    val attendTimes: Int,
    val classificationId: Any,
    val classificationName: Any,
    val liveStatus: String,
    val posterUrl: Any,
    val studioDefaultType: Any,
    val studioId: String,
    val studioIntroduce: String,
    val studioName: String,
    val studioStatus: String,
    val studioUserList: List<StudioUser>
)
