package com.galmetra.lib.base.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 课程学习日志，待上传
 */
@Entity(tableName = "course_study_log")
data class CourseStudyLogBean(
    @PrimaryKey(autoGenerate = true) var daoID: Int = 0,
    var courseId: String? = null,
    var courseCode: String? = null,
    var courseTitle: String? = null,
    var courseStandard: String? = null,
    var courseItemId: String? = null,
    var courseItemName: String? = null,
    var minStudyTime: Long? = null,
    var videoDuration: Long? = null,
    var mark: Float? = null,
    var eventTime: String? = null,
    var eventType: String? = null,
)
