/*
 * Holds one course record; terminal is its only mutable field, and only terminal and stepToNextMap
 * may be null.
 */
package com.galmetra.biz.course.mvp.model.bean

data class IssuedCoursesBean(
    val id: String,
    val courseId: String,
    val courseTitle: String,
    val coverImgUrl: String,
    val planStartTime: Long,
    val planEndTime: Long,
    var terminal: String?,
    val coverPath: String,
    val tagName: String,
    val videoUrl: String,
    val storedFileId: String,
    val studyType: String,
    val stepToNextMap: Any?
)
