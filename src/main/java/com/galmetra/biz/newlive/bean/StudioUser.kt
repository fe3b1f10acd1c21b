package com.galmetra.biz.newlive.bean

/**
 * Data class representing a studio user in newlive module.
 *
 */
data class StudioUser(
    val corpCode: String,
    val createBy: String,
    val createTime: Long,
    val extMap: Any,
    val faceUrl: String,
    val id: String,
    val lastModifyBy: String,
    val lastModifyTime: Long,
    val studioId: String,
    val userId: String,
    val userName: String
)
