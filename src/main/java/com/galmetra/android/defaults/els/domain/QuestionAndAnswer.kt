package com.galmetra.android.defaults.els.domain

/**
 *  答案实体类
 */
data class QuestionAndAnswer(
        val questionId: String,
        val answerId: String?
)
