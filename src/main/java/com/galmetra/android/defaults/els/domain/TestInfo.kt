/*
 * Carries one test's display flags, pass mark, timing values and question list as a data class, so
 * equals, hashCode and copy cover every field.
 */
package com.galmetra.android.defaults.els.domain

/**
 * Every property is read-only except userState, the only var, which callers can reassign after
 * construction.
 */
data class TestInfo(
    /**
     * 是否展示答案解析
     */
    val answerAnalysis: Boolean,
    /**
     * 是否展示正确或错误
     */
    val answerRightWrong: Boolean,
    /**
     * 是否展示答题详情
     */
    val answerSheetDetail: Boolean,
    /**
     * 机构code
     */
    val corpCode: String,
    /**
     * 创建时间
     */
    val createTime: Long,
    /**
     * 试卷配比id
     */
    val infixSettingId: String,
    /**
     * 是否强制考试
     */
    val mandatoryTest: Boolean,
    /**
     * 通过分数
     */
    val passLine: Int,

    val popupTime: Long,

    /**
     * 题目列表
     */
    val questionList: List<Question>,
    /**
     * 培训资源id
     */
    val resourceId: String,
    /**
     * 考试时间
     */
    val testDuration: Int,
    /**
     * 用户状态
     */
    var userState: String
)
