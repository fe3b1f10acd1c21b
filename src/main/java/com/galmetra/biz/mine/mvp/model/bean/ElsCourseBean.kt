/*
 * Holds one course record as a Kotlin data class, so equals, hashCode, toString and copy use every
 * constructor property. Most properties are read-only, but defaultCover, scoSize, isSelected and
 * terminal can change after construction.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Callers must pass every argument except defaultCover and isSelected; terminal is nullable but
 * has no default. The var properties take part in equals and hashCode, so changing isSelected
 * changes the instance's hash.
 */
data class ElsCourseBean(
    val pageType: String,
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val courseCode: String,
    val courseTitle: String,
    val courseType: String,
    val coursePeriod: Double,
    val accessUrl: String,
    val language: String,
    val score: Double,
    val defaultScore: Double,
    val minStudyTime: Double,
    val stepToGetScore: String,
    val online: Boolean,
    val teacher: String,
    val courseSource: String,
    val avgPoint: Float,
    val commentCount: Int,
    val pointCountsum: Int,
    val coverPath: String,
    val openDsc: Boolean,
    val courseStandard: String,
    val tagName: String,
    val objectives: String,
    val outline: String,
    val orientObj: String,
    val meaning: String,
    val teacherIntroduction: String,
    val videoUrl: String,
    val courseModifyType: String,
    val allSteps: String,
    val applyStatus: String,
    val lastUploadTime: Long,
    val lastModifyTime: Long,
    val needApproval: Boolean,
    val templateId: String,
    val selectCount: Int,
    val courseStatus: String,
    val coverImgUrl: String,
    val canDownload: Boolean,
    val praiseCount: Long,
    val hasPraised: Boolean,
    val hasCollect: Boolean,
    val createCorpCode: String,
    var defaultCover: Boolean? = null,
    var scoSize: Int,
    var isSelected: Boolean = false,
	//学习终端标识
	var terminal: String?
)
