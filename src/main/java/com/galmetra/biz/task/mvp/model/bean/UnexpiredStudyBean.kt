/*
 * Holds one study plan row with nullable fields, so absent values stay null; required and
 * selective course counts come as total and unfinished pairs.
 */
package com.galmetra.biz.task.mvp.model.bean

data class UnexpiredStudyBean(
    var endDate: Long?,
    var planId: String?,
    var planName: String?,
    var startDate: Long?,
    var studyLimitSet: String?,
    var totalMustCourses: Int?,
    var totalSelectiveCourses: Int?,
    var unfinishedMustCourses: Int?,
    var unfinishedSelectiveCourses: Int?
) {

}
