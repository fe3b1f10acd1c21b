/*
 * Holds page-mode codes for exams and exercises. Both enums use 1 to start and 2 to view answers,
 * read through value.
 */
package com.galmetra.lib.base.constant

object ExamBizConstant {
    /**
     * 考试页面类型：开始考试 / 查看答卷
     */
    enum class ExamJSBridgeType(val value: Int) {
        EXAM_START(1),
        EXAM_ANSWER(2)
    }

    /**
     * 练习页面类型：开始练习 / 查看答案
     */
    enum class ExerJSBridgeType(val value: Int) {
        EXER_START(1),
        EXER_ANSWER(2)
    }
}
