/*
 * Holds one study plan's identifiers, nullable start and end dates, limit setting, completion
 * flag, and total and unfinished counts of must and selective courses.
 */
package com.galmetra.biz.task.mvp.model.bean

data class StudyPlansBean(
    var endDate: Long?,
    var planId: String?,
    var planName: String?,
    var startDate: Long?,
    var studyLimitSet: String?,
    var totalMustCourses: Int,
    var totalSelectiveCourses: Int,
    var unfinishedMustCourses: Int,
    var unfinishedSelectiveCourses: Int,
    var completed: Boolean?
)
