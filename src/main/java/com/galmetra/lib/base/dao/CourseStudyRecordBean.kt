package com.galmetra.lib.base.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 课程学习记录
 */
@Entity(tableName = "course_study_record")
data class CourseStudyRecordBean(
    @PrimaryKey var courseId: String = "",
    var resourceId: String = "",
    var currentPosition: Int = 0,
)
