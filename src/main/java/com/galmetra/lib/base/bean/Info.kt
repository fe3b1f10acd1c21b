/*
 * Immutable value holder for course, chapter and resource identifiers, with position and timing
 * fields.
 */
package com.galmetra.lib.base.bean

/**
 * Only recordId may be null; every other property must be given a non-null value.
 */
data class Info(
    val appCompletedStatus: Int,
    val chapterId: String,
    val courseId: String,
    val currentPosition: Long,
    val currentStudyTime: Long,
    val pageIndex: Int,
    val providerCorpCode: String,
    val recordId: String?,
    val resourceId: String,
    val sourceId: String,
    val timeToFinish: Double,
    val type: String
)
