/*
 * Pairs a category title with a selection flag and maps the title to a fixed type code.
 */
package com.galmetra.biz.task.mvp.model.bean

import com.galmetra.biz.task.R
import com.galmetra.lib.base.utils.ResUtils

/**
 *
 * 描述：学习计划Item bean
 */
data class StudyPlanDetailCategoryBean(
    val title: String,
    var isSelected: Boolean
) {

    /**
     * Compares the title with resource strings looked up on each call in the current locale; the
     * first match wins, and a title from another locale or with no match yields an empty string.
     */
    fun getDataType() = when (title) {
        ResUtils.getString(R.string.biz_task_compulsory) -> "MUST"
        ResUtils.getString(R.string.biz_task_elective) -> "SELECTIVE"
        ResUtils.getString(R.string.biz_task_course_studying) -> "COURSE_COURSE_STUDY"
        ResUtils.getString(R.string.biz_task_course_evaluation) -> "COURSE_EVALUATE"
        ResUtils.getString(R.string.biz_task_course_posttest) -> "COURSE_EXAM"
        ResUtils.getString(R.string.biz_task_state_not_learned) -> "NOT_STUDY"
        ResUtils.getString(R.string.biz_task_state_in_progress) -> "STUDYING"
        ResUtils.getString(R.string.biz_task_state_complete) -> "COMPLETED"
        else -> ""
    }

}
