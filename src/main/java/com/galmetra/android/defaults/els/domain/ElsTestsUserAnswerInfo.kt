package com.galmetra.android.defaults.els.domain

/**
 * @describe:试题作答信息
 */
data class ElsTestsUserAnswerInfo(
    val appId: String,
    val appType: String,
    val content: String, //题目
    val corpCode: String,
    val courseCode: Any,
    val courseId: Any,
    val courseTitle: Any,
    val createBy: String,
    val createTime: String,
    val extMap: Any,
    val inMinLimit: Boolean,
    val itemType: String, //题型
    val lastModifyBy: String,
    val lastModifyTime: String,
    val minimal: Any,
    val optTime: Int, //用时
    val questionAnalysis: String, //答案解析
    val questionDefinition: Any,
    val questionId: String, //题目Id
    val questionItems: List<QuestionItem>,
    val required: Any,
    val showOrder: Int,
    val userAnswer: Any,
    val userRight: Boolean
)
