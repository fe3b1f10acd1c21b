/*
 * Holds one topic's fields as a Kotlin data class, which supplies equals, hashCode, toString and
 * copy.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Any-typed fields take any non-null value; only isSelected is mutable, defaulting to false, and
 * it counts in equality.
 */
data class TopicBean (
    val advertiseWord: Any,
    val categoryId: Any,
    val collectionTime: Long,
    val confirmTop: Any,
    val corpCode: Any,
    val coverFileUrl: String,
    val createTime: Any,
    val expireTime: Any,
    val expressId: String,
    val expressName: String,
    val expressType: String,
    val hasPraised: Any,
    val includeChild: Any,
    val introText: String,
    val keyword: Any,
    val newReleased: Boolean,
    val objType: Any,
    val praiseCount: Int,
    val providerCorpCode: Any,
    val terminal: Any,
    val viewCount: Int,
    var isSelected: Boolean = false
)
