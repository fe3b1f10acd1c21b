/*
 * Holds the details of one course as a single immutable value, with no behaviour of its own. Being
 * a data class, it gets equals, hashCode, toString, copy and componentN functions built from every
 * constructor property.
 */
package com.galmetra.biz.task.mvp.model.bean

/**
 * Every property is a non-null type with no default, so every value must be passed when an
 * instance is built. Equality compares all fields, so two instances that differ only in
 * lastModifyTime are not equal.
 */
data class CourseInfo(
    val accessUrl: String,
    val allSteps: String,
    val applyStatus: String,
    val avgPoint: Float,
    val canDownload: Boolean,
    val categoryId: String,
    val categoryName: String,
    val commentCount: Int,
    val courseCode: String,
    val courseModifyType: String,
    val coursePeriod: Double,
    val courseSource: String,
    val courseStandard: String,
    val courseStatus: String,
    val courseTitle: String,
    val courseType: String,
    val coverImgUrl: String,
    val coverPath: String,
    val createCorpCode: String,
    val defaultScore: Double,
    val hasCollect: Boolean,
    val hasPraised: Boolean,
    val id: String,
    val language: String,
    val lastModifyTime: Long,
    val lastUploadTime: Long,
    val meaning: String,
    val minStudyTime: Double,
    val needApproval: Boolean,
    val objectives: String,
    val online: Boolean,
    val openDsc: Boolean,
    val orientObj: String,
    val outline: String,
    val pageType: String,
    val pointCountsum: Int,
    val praiseCount: Long,
    val score: Double,
    val selectCount: Int,
    val stepToGetScore: String,
    val tagName: String,
    val teacher: String,
    val teacherIntroduction: String,
    val templateId: String,
    val videoUrl: String
)
