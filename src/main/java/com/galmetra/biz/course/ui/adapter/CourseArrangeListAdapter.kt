/*
 * Binds one study-plan row per CourseArrangeBean into a BaseQuickAdapter list, filling the title,
 * the required and elective course counts, a date range and a completion badge from each bean. All
 * the work happens in convert, which the base adapter calls for every row it binds, so a row's
 * text and badge colors come only from its bean and from the string, color and drawable resources.
 */
package com.galmetra.biz.course.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseArrangeBean
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils

class CourseArrangeListAdapter @JvmOverloads constructor(data: MutableList<CourseArrangeBean>) :
    BaseQuickAdapter<CourseArrangeBean, BaseViewHolder>(
        R.layout.biz_course_studyplans_item_layout,
        data
    ) {

    /**
     * Each optional count goes through let, so a null count yields null text and clears the label
     * instead of being formatted; the required and elective unfinished labels share one format
     * string.
     */
    override fun convert(holder: BaseViewHolder, item: CourseArrangeBean) {
        with(holder.itemView) {
            this.findViewById<TextView>(R.id.tvStudyPlansTitle).text = item.planName
            this.findViewById<TextView>(R.id.tvTaskStudyPlansSelectedCourses).apply {
                text = item.totalMustCourses?.let {
                    ResUtils.getString(R.string.biz_course_selected_courses, it)
                }
            }
            this.findViewById<TextView>(R.id.tvTaskStudyPlansUnFinishedCourses1).apply {
                text = item.unfinishedMustCourses?.let {
                    ResUtils.getString(R.string.biz_course_unfinish_courses, it)
                }
            }
            this.findViewById<TextView>(R.id.tvTaskStudyPlansChoiceCourses).apply {
                text = item.totalSelectiveCourses?.let {
                    ResUtils.getString(R.string.biz_course_choice_courses, it)
                }
            }
            this.findViewById<TextView>(R.id.tvTaskStudyPlansUnFinishedCourses2).apply {
                text = item.unfinishedSelectiveCourses?.let {
                    ResUtils.getString(R.string.biz_course_unfinish_courses, it)
                }
            }
            // Both epoch values are formatted as yyyy/MM/dd and then placed into a single range
            // string.
            val startDate = DateUtils.transferLongToDate("yyyy/MM/dd", item.startDate)
            val endDate = DateUtils.transferLongToDate("yyyy/MM/dd", item.endDate)
            this.findViewById<TextView>(R.id.tvStudyPlansDate).text =
                ResUtils.getString(R.string.biz_course_study_plans_date, startDate, endDate)
            // A true flag paints the badge gray with the complete text and false paints it with
            // the incomplete colors; when completed is null the badge view is not touched at all.
            if (item.completed != null) {
                if (item.completed!!) {
                    this.findViewById<TextView>(R.id.tvTaskStudyPlansRestrict).apply {
                        background = ResUtils.getDrawable(R.color.biz_course_completed_background)
                        setTextColor(ResUtils.getColor(R.color.gray_9))
                        text = ResUtils.getString((R.string.biz_course_state_complete))
                    }
                } else {
                    this.findViewById<TextView>(R.id.tvTaskStudyPlansRestrict).apply {
                        background = ResUtils.getDrawable(R.color.biz_course_incompleted_background)
                        setTextColor(ResUtils.getColor(R.color.biz_course_index_indicator_end_color))
                        text = ResUtils.getString((R.string.biz_course_state_incomplete))
                    }
                }
            }
        }
    }
}
