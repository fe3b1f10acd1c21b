/*
 * Binds one learning-project entry per row of a recycler list: a disabled tag, a circular progress
 * bar with its percentage, the title, an optional mandatory total deadline, stage, period, score
 * and certificate text, and the current stage with its deadline. The rounded progress value
 * computed near the top is reused at the end to decide whether the stage fields show placeholders.
 * Each text is written on every bind from the item or from a fallback, except the tag, which is
 * touched only when projectStatus is non-null.
 */
package com.galmetra.biz.course.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseMapIndexBean
import com.galmetra.biz.course.utils.BizCourseCircleProgressBar
import com.galmetra.lib.base.utils.ResUtils
import java.text.DecimalFormat

class CourseMapIndexListAdapter(data: MutableList<CourseMapIndexBean>) : BaseQuickAdapter<CourseMapIndexBean, BaseViewHolder>(
    R.layout.biz_course_map_index_list_item,
    data
) {
    override fun convert(holder: BaseViewHolder, item: CourseMapIndexBean) {
        val itemView = holder.itemView

        // 是否禁用状态标签
        item.projectStatus?.let { projectStatus ->
            itemView.findViewById<TextView>(R.id.tvBizCourseMapIndexListItemTag).visibility =
                if (projectStatus.equals("FORBIDDEN", false)) View.VISIBLE else View.GONE
            // Visibility and text are only written inside this let, so a null projectStatus leaves
            // the tag as the recycled view last had it; the status match ignores case, so
            // "forbidden" also shows it.
            itemView.findViewById<TextView>(R.id.tvBizCourseMapIndexListItemTag).text = "停用"
        }
        // 进度
        val complete: String = item.complete ?: "0"
        val completeValue = complete.toDouble()
        // DecimalFormat("0") rounds to a whole number in its default half-even mode, e.g. "66.7" →
        // 67, "98.5" → 98, "99.5" → 100, so a value just under 100 can already count as finished
        // below.
        var completeInt = DecimalFormat("0").format(completeValue).toInt()
        itemView.findViewById<BizCourseCircleProgressBar>(R.id.map_index_list_item_progress_bar)
            .setProgress(completeInt)
        itemView.findViewById<TextView>(R.id.map_index_list_item_progress_value)
            .text = "${completeInt}%"
        // 标题、强制规则
        itemView.findViewById<TextView>(R.id.map_index_list_item_title).text =
            item.projectName
        // The total deadline row appears only when the all-project force flag is set and a
        // deadline string exists; both other paths hide it so a recycled row never keeps old text
        // visible.
        if (item.allIsForceTime) {
            if (!item.allDeadline.isNullOrEmpty()) {
                val totalDeadline =
                    "学习项目总期限：${item.allDeadline}  (强制)"
                itemView.findViewById<TextView>(R.id.map_index_list_item_total_deadline).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.map_index_list_item_total_deadline).text =
                    SpannableString(totalDeadline).apply {
                        // The span runs from length - 4 up to, not including, length - 1, so in
                        // text ending "(强制)" it colours "(强制" red.
                        setSpan(
                            ForegroundColorSpan(
                                ResUtils.getColor(
                                    R.color.biz_course_red_color
                                )
                            ),
                            length - 4,
                            length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            } else {
                itemView.findViewById<TextView>(R.id.map_index_list_item_total_deadline).visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.map_index_list_item_total_deadline).visibility = View.GONE
        }
        // 学习信息：阶段、学时、学分、证书
        itemView.findViewById<TextView>(R.id.map_index_list_item_stage).text =
            ResUtils.getString(R.string.biz_course_map_learn_stage, item.totalStage)
        // A missing period or score is formatted with the string "0.0" rather than left blank.
        if (item.totalCoursePeriod != null) {
            itemView.findViewById<TextView>(R.id.map_index_list_item_time).text =
                ResUtils.getString(R.string.biz_course_map_learn_period, item.totalCoursePeriod)
        } else {
            itemView.findViewById<TextView>(R.id.map_index_list_item_time).text =
                ResUtils.getString(R.string.biz_course_map_learn_period, "0.0")
        }
        if (item.totalCourseScore != null) {
            itemView.findViewById<TextView>(R.id.map_index_list_item_score).text =
                ResUtils.getString(R.string.biz_course_map_learn_score, item.totalCourseScore)
        } else {
            itemView.findViewById<TextView>(R.id.map_index_list_item_score).text =
                ResUtils.getString(R.string.biz_course_map_learn_score, "0.0")
        }
        if (item.certName != null) {
            itemView.findViewById<TextView>(R.id.map_index_list_item_cert_name).text =
                ResUtils.getString(
                    R.string.biz_course_map_learn_cert, item.certName
                )
        } else {
            // Without a certificate name the certificate line is filled with the text of another
            // string resource instead.
            itemView.findViewById<TextView>(R.id.map_index_list_item_cert_name).text =
                ResUtils.getString(
                    R.string.biz_course_map_learn_cert, ResUtils.getString(R.string.biz_course_els_teacher_null)
                )
        }
        // 阶段、阶段截止时间
        if (completeInt >= 100) {
            // Once the rounded progress reaches 100 (e.g. 99.5 rounds up), both stage fields show
            // "--" and currentStageName and currentStageDeadline are ignored.
            itemView.findViewById<TextView>(R.id.map_index_list_item_stage_name).text =
                ResUtils.getString(
                    R.string.biz_course_map_stage, "--"
                )
            itemView.findViewById<TextView>(R.id.map_index_list_item_stage_deadline).text =
                ResUtils.getString(
                    R.string.biz_course_map_stage_deadline_completed,
                    "--"
                )
        } else {
            itemView.findViewById<TextView>(R.id.map_index_list_item_stage_name).text =
                ResUtils.getString(
                    R.string.biz_course_map_stage, item.currentStageName
                )

            // A forced stage deadline gets the same tail span as the total deadline, counted from
            // the end of the formatted resource text; text shorter than four characters would make
            // setSpan throw IndexOutOfBoundsException.
            if (item.currentIsForceTime) {
                itemView.findViewById<TextView>(R.id.map_index_list_item_stage_deadline).text =
                    SpannableString(
                        ResUtils.getString(
                            R.string.biz_course_map_stage_deadline_force,
                            item.currentStageDeadline
                        )
                    ).apply {
                        setSpan(
                            ForegroundColorSpan(ResUtils.getColor(R.color.biz_course_red_color)),
                            length - 4,
                            length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            } else {
                itemView.findViewById<TextView>(R.id.map_index_list_item_stage_deadline).text =
                    ResUtils.getString(
                        R.string.biz_course_map_stage_deadline,
                        item.currentStageDeadline
                    )
            }
        }
    }
}
