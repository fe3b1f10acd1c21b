/*
 * Describes one live activity entry; only period and score are var, so callers may reassign them
 * after construction.
 */
package com.galmetra.biz.newlive.bean

/**
 * Equality, hashCode and copy use every constructor property, so changing period or score also
 * changes the hash.
 */
data class Row(
    val activityName: String,
    val amount: Int,
    val corpCode: Any,
    val createBy: Any,
    val createTime: Any,
    val extMap: Any,
    val guestAuth: Boolean,
    val id: String,
    val lastModifyBy: Any,
    val lastModifyTime: Any,
    val liveType: String,
    val onLine: Int,
    val parentId: Any,
    var period: Number,
    val platform: String,
    val posterUrl: String,
    val recordUrl: Any,
    val roomId: String,
    var score: Number,
    val speakerAuth: Boolean,
    val speakerList: List<Speaker>,
    val startTime: Long,
    val status: String,
    val viewType: String,
    val password: String
)
