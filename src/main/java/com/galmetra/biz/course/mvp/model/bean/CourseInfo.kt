package com.galmetra.biz.course.mvp.model.bean

/**
 * Only currentStep, currentStepRate, getScoreTime, terminal and courseInfo may be null; the innermost
 * nested course has no courseInfo. The generated equals, hashCode and toString cover every property,
 * including the nested courseInfo of the same type, so each call also walks that nested instance.
 */
data class CourseInfo(
    val collected: Boolean,
    val corpCode: String,
    val courseCode: String,
    val courseCreateType: String,
    val courseId: String,
    val courseInfo: com.galmetra.biz.course.mvp.model.bean.CourseInfo?,
    val courseName: String,
    val coursePeriod: Double,
    val courseStatus: String,
    val courseStudyType: String,
    val couserImage: String,
    val createTime: Long,
    val currentStep: String?,
    val currentStepRate: String?,
    val examCount: Int,
    val expectedScore: Double,
    val finishCondition: String,
    val getScoreTime: Long?,
    val getWay: String,
    val getWayId: String,
    val inLearning: Boolean,
    val lastModifyTime: Long,
    val limitInPack: Boolean,
    val originalSystem: String,
    val planEndTime: Long,
    val planStartTime: Long,
    val recordId: String,
    val resource: String,
    val terminal: String?,
    val userId: String
)
