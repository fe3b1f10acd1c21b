/*
 * Holds one entry of the old survey list; equals and hashCode use only surveyId, surveyName,
 * startTime, endTime and joined, so entries that differ only in other fields, such as status or
 * accessUrl, count as equal.
 */
package com.galmetra.biz.task.mvp.model.bean

/**
 *
 * 描述：旧的调研列表bean
 */

data class OldTaskSurveyBean(
    var accessUrl: String?,
    var surveyId: String,
    var userId: String,
    var surveyCode: String,
    var surveyName: String,
    var comments: String,
    var sponsor: String,
    var startTime: Long = 0L,
    var publishTime: Long = 0L,
    var endTime: Long = 0L,
    var joined: Boolean = false,
    var questionnaireId: String,
    var surveyMode: String,
    var status: String,
    var commitMessage: String,
    var codeOrName: String
) {
    override fun equals(other: Any?): Boolean {
        return other is OldTaskSurveyBean &&
                surveyId == other.surveyId &&
                surveyName == other.surveyName &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                joined == other.joined
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal entries hash alike; each step
        // is result × 31 plus the next field's hash.
        var result = surveyId.hashCode()
        result = 31 * result + surveyName.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + joined.hashCode()
        return result
    }
}
