/*
 * Pairs a settingId with its read-only list of QuestionAndAnswer entries.
 */
package com.galmetra.android.defaults.els.domain

data class ElsQuestionAnswerInfo(
    val settingId: String,
    val questionAndAnswerList: List<QuestionAndAnswer>
)
