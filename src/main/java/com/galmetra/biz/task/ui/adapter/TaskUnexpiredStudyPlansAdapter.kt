/*
 * Binds each unexpired study plan into one list row, showing the plan title, required and elective
 * course totals with their unfinished counts, and a date-restriction label. BaseQuickAdapter
 * inflates the item layout and calls convert once per row, and convert reaches the row's views
 * through synthetic accessors on itemView. The label's text and background color come from the
 * plan's studyLimitSet string. For date-bounded plans, the color also depends on whether today's
 * date falls inside the plan's range.
 */
package com.galmetra.biz.task.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyBean
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_task_studyplans_item_layout.view.*

class TaskUnexpiredStudyPlansAdapter(data: MutableList<UnexpiredStudyBean>?) : BaseQuickAdapter<UnexpiredStudyBean, BaseViewHolder>(R.layout.biz_task_studyplans_item_layout, data) {

    override fun convert(helper: BaseViewHolder, item: UnexpiredStudyBean?) {
        helper.itemView.run {
            tvStudyPlansTitle.text = item?.planName
            // Each count is formatted only when it is non-null. A null count sets the text to
            // null, which empties the view so a recycled row does not keep an old value.
            tvTaskStudyPlansSelectedCourses.text = item?.totalMustCourses?.let {
                ResUtils.getString(R.string.biz_task_selected_courses, it)
            }
            tvTaskStudyPlansUnFinishedCourses1.text = item?.unfinishedMustCourses?.let {
                ResUtils.getString(R.string.biz_task_unfinish_courses, it)
            }
            tvTaskStudyPlansChoiceCourses.text = item?.totalSelectiveCourses?.let {
                ResUtils.getString(R.string.biz_task_choice_courses, it)
            }
            tvTaskStudyPlansUnFinishedCourses2.text = item?.unfinishedSelectiveCourses?.let {
                ResUtils.getString(R.string.biz_task_unfinish_courses, it)
            }

            // All three dates use the same pattern, so isInStartEnd compares strings of the same
            // form.
            val nowDateStr = DateUtils.transferLongToDate("yyyy.MM.dd", System.currentTimeMillis())
            val startDateStr = DateUtils.transferLongToDate("yyyy.MM.dd", item?.startDate)
            val endDateStr = DateUtils.transferLongToDate("yyyy.MM.dd", item?.endDate)

            // A null or unrecognised studyLimitSet matches no branch, so the label keeps whatever
            // background and text the recycled view last had.
            when (item?.studyLimitSet) {
                ALL_LIMIT -> {
                    // The label is red while today lies between the start and end dates, and gray
                    // otherwise.
                    tvTaskStudyPlansRestrict.background = if (DateUtils.isInStartEnd(nowDateStr, startDateStr, endDateStr)) {
                        ResUtils.getDrawable(R.color.biz_task_red_color)
                    } else {
                        ResUtils.getDrawable(R.color.gray_9)
                    }
                    tvTaskStudyPlansRestrict.text = ResUtils.getString(R.string.biz_task_restrict_date_all_limit, startDateStr, endDateStr)
                }
                START_LIMIT -> {
                    // START_LIMIT is always red, with no date check.
                    tvTaskStudyPlansRestrict.background = ResUtils.getDrawable(R.color.biz_task_red_color)
                    tvTaskStudyPlansRestrict.text = ResUtils.getString(R.string.biz_task_restrict_date_start_limit, startDateStr)
                }
                END_LIMIT -> {
                    // Today is passed as both the value and the start, so only the end date
                    // decides between red and gray.
                    tvTaskStudyPlansRestrict.background = if (DateUtils.isInStartEnd(nowDateStr, nowDateStr, endDateStr)) {
                        ResUtils.getDrawable(R.color.biz_task_red_color)
                    } else {
                        ResUtils.getDrawable(R.color.gray_9)
                    }
                    tvTaskStudyPlansRestrict.text = ResUtils.getString(R.string.biz_task_restrict_date_end_limit, endDateStr)
                }
                NOT_LIMIT -> {
                    // Plans without a limit always get a green label and fixed text.
                    tvTaskStudyPlansRestrict.background = ResUtils.getDrawable(R.color.biz_task_green_color)
                    tvTaskStudyPlansRestrict.text = ResUtils.getString(R.string.biz_task_restrict_date_no_limit)
                }
            }
        }
    }

    companion object {
        /**
         * These values are compared with item.studyLimitSet to pick the label style.
         */
        private const val ALL_LIMIT = "ALL_LIMIT"
        private const val START_LIMIT = "START_LIMIT"
        private const val END_LIMIT = "END_LIMIT"
        private const val NOT_LIMIT = "NOT_LIMIT"
    }
}
