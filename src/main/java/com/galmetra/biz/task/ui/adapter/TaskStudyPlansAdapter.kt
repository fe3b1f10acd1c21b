/*
 * Binds one study-plan row: the title, compulsory and elective course totals with their unfinished
 * counts, the plan's date range, and a completion badge. Every count and the range go through
 * format string resources, and dates are rendered as yyyy.MM.dd. The badge is first given the
 * unfinished style and is switched only when completed is true.
 */
package com.galmetra.biz.task.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils

class TaskStudyPlansAdapter(data: MutableList<StudyPlansBean>) :
    BaseQuickAdapter<StudyPlansBean, BaseViewHolder>(R.layout.biz_task_study_plans_item_layout, data) {
    /**
     *  限制学习模式
     */
    companion object{
        private const val NOT_LIMIT = "NOT_LIMIT"
        private const val START_LIMIT = "START_LIMIT"
        private const val ALL_LIMIT = "ALL_LIMIT"
        private const val END_LIMIT = "END_LIMIT"
    }

    override fun convert(holder: BaseViewHolder, item: StudyPlansBean) {
        holder.itemView.run {
            // 学习计划标题
            findViewById<TextView>(R.id.tvStudyPlansTitle).text = item.planName
            // The compulsory total fills the selected-courses text and the elective total fills
            // the choice-courses text. Each is paired with its own unfinished count.
            findViewById<TextView>(R.id.tvTaskStudyPlansSelectedCourses).text =
                ResUtils.getString(R.string.biz_task_selected_courses, item.totalMustCourses)
            findViewById<TextView>(R.id.tvTaskStudyPlansUnFinishedCourses1).text =
                ResUtils.getString(R.string.biz_task_unfinish_courses, item.unfinishedMustCourses)
            findViewById<TextView>(R.id.tvTaskStudyPlansChoiceCourses).text =
                ResUtils.getString(R.string.biz_task_choice_courses, item.totalSelectiveCourses)
            findViewById<TextView>(R.id.tvTaskStudyPlansUnFinishedCourses2).text =
                ResUtils.getString(R.string.biz_task_unfinish_courses, item.unfinishedSelectiveCourses)

            val dateFormat = "yyyy.MM.dd"
            // Start and end are formatted separately, then joined by the date-range string
            // resource.
            val startDate = DateUtils.transferLongToDate(dateFormat, item.startDate)
            val endDate = DateUtils.transferLongToDate(dateFormat, item.endDate)
            val studyPlansDateText = findViewById<TextView>(R.id.tvStudyPlansDate)
            studyPlansDateText.text = ResUtils.getString(R.string.biz_task_study_plans_date, startDate, endDate)
            // 完成状态标识
            findViewById<TextView>(R.id.tvTaskStudyPlansRestrict).run {
                // 显示该学习计划的完成状态，默认是未完成
                background = ResUtils.getDrawable(R.color.biz_task_incompleted_background)
                // Defaults are set first, so a null completed keeps the unfinished badge and a
                // recycled row that showed complete is reset.
                setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
                text = ResUtils.getString(R.string.biz_task_state_unfinished)
                // true switches to the complete text in gray on the completed background. false
                // repeats the defaults.
                item.completed?.let {
                    if (it){
                        background = ResUtils.getDrawable(R.color.biz_task_completed_background)
                        setTextColor(ResUtils.getColor(R.color.gray_9))
                        text = ResUtils.getString(R.string.biz_task_state_complete)
                    }else{
                        background = ResUtils.getDrawable(R.color.biz_task_incompleted_background)
                        setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
                        text = ResUtils.getString(R.string.biz_task_state_unfinished)
                    }
                }

            }

        }
    }
}
