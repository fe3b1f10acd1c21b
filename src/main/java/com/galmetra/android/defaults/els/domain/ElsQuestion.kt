/*
 * Models one question with its items, analysis and the user's answer state; userChoose is the only
 * mutable field and defaults to zero.
 */
package com.galmetra.android.defaults.els.domain

/**
 * Fields typed Any need casts before use; userChoose takes part in equals and hashCode, so
 * changing it changes equality.
 */
data class ElsQuestion(
    val appId: String,
    val appType: String,
    val content: String,
    val corpCode: String,
    val courseCode: Any,
    val courseId: Any,
    val courseTitle: Any,
    val createBy: String,
    val createTime: String,
    val extMap: Any,
    val inMinLimit: Boolean,
    val itemType: String,
    val lastModifyBy: String,
    val lastModifyTime: String,
    val minimal: Any,
    val optTime: Int,
    val questionAnalysis: String,
    val questionDefinition: Any,
    val questionId: String,
    val questionItems: List<QuestionItem>,
    val required: Any,
    val showOrder: Int,
    val userAnswer: Any,
    val userRight: Boolean,
    var userChoose: Int = 0
)
