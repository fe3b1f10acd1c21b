/*
 * Binds one course card per row: name, a two-line description, cover image, a terminal tip and a
 * study-type tag. The description is built with SpanUtils from a progress line, which shows the
 * completed state once getScoreTime is set and otherwise the mapped current step plus a red
 * percentage, followed by the finish-condition line. getCourseStepDesc and getCourseStudyDesc turn
 * step codes and rate strings into text, and setCourseStudyTypeTagView resets and styles the tag.
 * The cover card's width is set to 45% of its constraint on every bind.
 */
package com.galmetra.biz.course.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.model.bean.CourseInfo
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils

class TaskItemImageTextAdapter(data: MutableList<CourseInfo>) :
    BaseQuickAdapter<CourseInfo, BaseViewHolder>(
        R.layout.biz_course_task_item_image_text_layout,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: CourseInfo) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvTaskItemType2Name).text = item.courseName
        val tvTaskItemType2Desc = itemView.findViewById<TextView>(R.id.tvTaskItemType2Desc)
        val spanUtils = SpanUtils()
        // ObjectUtils.isNotEmpty treats null and empty values as empty, so a null or empty score
        // time takes the in-progress path.
        if (ObjectUtils.isNotEmpty(item.getScoreTime)) {
            spanUtils.append(
                ResUtils.getString(
                    R.string.biz_course_course_current_progress,
                    ResUtils.getString(R.string.biz_course_state_complete)
                )
            )
        } else {
            spanUtils.append(
                ResUtils.getString(
                    R.string.biz_course_course_current_progress,
                    getCourseStepDesc(item.currentStep)
                )
            )
            // SpanUtils applies setForegroundColor to the most recently appended segment, so only
            // the rate text turns red, not the step text before it.
            spanUtils.append(getCourseStudyDesc(item.currentStep, item.currentStepRate))
                .setForegroundColor(Color.parseColor("#FF504A"))
        }
        // The finish condition uses the same step mapping as the current step, so an unknown
        // condition code formats the criteria resource with an empty string.
        tvTaskItemType2Desc.text = spanUtils.append("\n")
            .append(
                ResUtils.getString(
                    R.string.biz_course_course_criteria,
                    getCourseStepDesc(item.finishCondition)
                )
            )
            .create()
        val ivTaskItemType2Pic = itemView.findViewById<ImageView>(R.id.ivTaskItemType2Pic)
        with(ImageLoaderUtils) {
            // If the image fails to load, the default list picture is shown instead.
            loadImage(
                ivTaskItemType2Pic,
                url = item.couserImage,
                failDrawable = R.drawable.biz_course_list_img_default
            )
        }
        // When terminal is null or empty the tip is hidden; otherwise it shows only when "ANDROID"
        // is absent.
        if (!item.terminal.isNullOrEmpty()) {
            if (item.terminal?.contains("ANDROID") == true) {
                itemView.findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
        }
        setCourseStudyTypeTagView(
            itemView.findViewById(R.id.tvTaskItemType2Type),
            item.courseStudyType
        )
        // matchConstraintPercentWidth sizes the card as 45% of its constraint width; the params
        // are assigned back so the change is applied to the view.
        var relativeLayout = itemView.findViewById<CardView>(R.id.cvRelative);
        var layoutParams = relativeLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth = 0.45f
        relativeLayout.layoutParams = layoutParams

    }

    /**
     * 获取课程步骤具体描述
     */
    private fun getCourseStepDesc(courseStep: String?): String {
        var courseStepDesc = ""
        if (courseStep != null) {
            // Null and any code other than the four listed yield an empty string.
            when (courseStep) {
                "COURSE_PRETEST" -> courseStepDesc =
                    ResUtils.getString(R.string.biz_course_course_pretest)
                "COURSE_COURSE_STUDY" -> courseStepDesc =
                    ResUtils.getString(R.string.biz_course_course_studying)
                "COURSE_EVALUATE" -> courseStepDesc =
                    ResUtils.getString(R.string.biz_course_course_evaluation)
                "COURSE_EXAM" -> courseStepDesc =
                    ResUtils.getString(R.string.biz_course_course_posttest)
                else -> courseStepDesc = ""
            }
        }
        return courseStepDesc
    }


    private fun getCourseStudyDesc(courseStep: String?, currentStepRate: String?): String {
        var desc = ""
        // Only the course-study step carries a percentage; every other step returns an empty
        // string so nothing red is appended.
        if (("COURSE_COURSE_STUDY" == courseStep)) {
            if (currentStepRate != null) {
                // A decimal rate is truncated, not rounded: "45.9" → 45.9f → " 45%"; a whole
                // number parses directly; non-numeric text throws NumberFormatException. The
                // leading space separates the rate from the step text.
                if (currentStepRate.contains(".")) {
                    desc = " " + currentStepRate.toFloat().toInt() + "%"
                } else {
                    desc = " " + currentStepRate.toInt() + "%"
                }
            } else {
                desc = " 0%"
            }
        } else {
            desc = ""
        }
        return desc
    }

    /**
     * set studyType tag
     */
    private fun setCourseStudyTypeTagView(
        tagView: TextView,
        courseStudyType: String?
    ) {
        // Visibility, colour and margins are reset on every call so a recycled tag view never
        // keeps earlier styling.
        tagView.visibility = View.VISIBLE
        tagView.setTextColor(ResUtils.getColor(R.color.white))
        val layoutParams = tagView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        tagView.layoutParams = layoutParams
        when (courseStudyType) {
            "MUST" -> {
                tagView.setText(R.string.biz_course_compulsory)
                tagView.setBackgroundResource(R.drawable.biz_course_bg_red_tag)
            }
            "SELF" -> {
                tagView.setText(R.string.biz_course_optional)
                tagView.setBackgroundResource(R.drawable.biz_course_list_blue_tag)
            }
            "SELECTIVE" -> {
                tagView.setText(R.string.biz_course_elective)
                tagView.setBackgroundResource(R.drawable.biz_course_list_green_tag)
            }
            else -> {
                // Null and any unlisted type fall through here, sharing the green background used
                // for SELECTIVE but with their own text.
                tagView.setText(R.string.biz_course_selected)
                tagView.setBackgroundResource(R.drawable.biz_course_list_green_tag)
            }
        }
    }
}
