/*
 * Holds the score details fetched by result id after a submission. Every field is mutable and
 * defaults to null, zero or false.
 */
package com.galmetra.biz.exam.mvp.model.bean

data class ExamScoreInfoBean(
        //考试id
        var examId: String? = null,
        //是否补考
        var makeupType: String? = null,
        var isNeedValidate: Boolean = false,
        //考试次数
        var takeLimit: Int = 0,
        //考试分数
        var mark: Double = 0.0,
        //补考次数
        var resetMakeupCount: Int = 0,
        //是否及格
        var isPass: Boolean = false,
        //最终状态
        var examStatus: String? = null
)
