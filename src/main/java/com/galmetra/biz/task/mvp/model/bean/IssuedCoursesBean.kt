package com.galmetra.biz.task.mvp.model.bean

/**
 * 描    述：我的学习->首页->已下发课程 数据
 */
data class IssuedCoursesBean(
    val id: String,
    val courseId: String,
    val courseTitle: String,
    val coverImgUrl: String,
    val planStartTime: Long,
    val planEndTime: Long,
    val courseStartDate: Long?,
    val courseEndDate: Long?,
    var terminal: String?,
    val coverPath: String,
    val tagName: String,
    val videoUrl: String,
    val storedFileId: String,
    val studyType: String,
    val validTime: Int?,
    val stepToGetScore: String,
    val currentStepRate: String,
    val currentStep: String?,
    val getScoreTime: Long?
)
