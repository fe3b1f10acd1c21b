/*
 * Holds one teaching plan's date range, name, study limit setting, completed flag, and its total
 * and unfinished required and elective course counts.
 */
package com.galmetra.biz.course.mvp.model.bean

/**
 * Every field is nullable and reassignable, so null-check counts before any arithmetic.
 */
data class CourseArrangeBean(
        var endDate: Long?,//教学计划结束时间
        var planId: String?,//id
        var planName: String?,//教学计划名称
        var startDate: Long?,//教学计划开始时间
        var studyLimitSet: String?,
        var totalMustCourses: Int?,//总必修课
        var totalSelectiveCourses: Int?,//总选修课
        var unfinishedMustCourses: Int?,//未完成必修课
        var unfinishedSelectiveCourses: Int?,//未完成选修课
        var completed: Boolean?)
