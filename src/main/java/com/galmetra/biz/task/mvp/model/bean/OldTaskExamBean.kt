package com.galmetra.biz.task.mvp.model.bean

/**
 * @Description 旧版考试
 */
data class OldTaskExamBean(
        var examId: String?,
        var examName: String?,
        var startTime: Long = 0,
        var endTime: Long = 0,
        var examStatus: String?
)
