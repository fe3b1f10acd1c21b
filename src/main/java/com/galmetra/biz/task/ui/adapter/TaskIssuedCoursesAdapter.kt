/*
 * Binds each issued-course row: cover image, title, a styled description, a terminal tip and a
 * study-type tag. convert builds the description with SpanUtils in a fixed order: an optional
 * valid-time line, then the date range, then (only when no valid-time line was produced) a
 * progress line and a completion-criteria line. The private helpers map server step codes and
 * study-type codes to resource strings and tag backgrounds. Every view that convert touches is set
 * on each bind, so a recycled row takes the new item's values.
 */
package com.galmetra.biz.task.ui.adapter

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
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlin.math.max
import kotlin.math.min

class TaskIssuedCoursesAdapter(data: MutableList<IssuedCoursesBean>?) :
    BaseQuickAdapter<IssuedCoursesBean, BaseViewHolder>(R.layout.biz_task_task_item_image_text_layout, data) {

    override fun convert(holder: BaseViewHolder, item: IssuedCoursesBean) {
        holder.itemView.run {
            val courseCover: ImageView = findViewById(R.id.ivTaskItemType2Pic)
            // If the cover URL fails to load, the default course image is shown instead.
            ImageLoaderUtils.loadImage(courseCover, url = item.coverImgUrl, failDrawable = R.drawable.biz_task_img_course_default)

            val courseName: TextView = findViewById(R.id.tvTaskItemType2Name)
            courseName.text = item.courseTitle

            // Stays empty unless validTime is zero or positive, or exactly -1. Whether it is empty
            // later decides which lines follow the date range.
            var validTime = ""
            item.validTime?.run {
                when {
                    this >= 0 -> {
                        // A non-negative value is shown as it is, followed by a newline. For
                        // example, 12 puts the prefix text and 12 on a line above the dates.
                        validTime = "有效学时：" + item.validTime + "\n"
                    }
                    this == -1 -> {
                        // -1 is the only negative value that gets text, a pending-check label.
                        // Other negatives and null reach the empty branch.
                        validTime = "有效学时：" + "待校验" + "\n"
                    }
                    else -> {

                    }
                }
            }

            // 开始时间取任务与课程开始时间的较晚者，结束时间取两者结束时间的较早者
            val builder = SpanUtils()
                .append(validTime)
                .append(
                    DateUtils.transferLongToDate(
                        "yyyy/MM/dd",
                        max(item.planStartTime, item.courseStartDate ?: Long.MIN_VALUE)
                    )
                )
                .append(" - ")
                .append(
                    DateUtils.transferLongToDate(
                        "yyyy/MM/dd",
                        min(item.planEndTime, item.courseEndDate ?: Long.MAX_VALUE)
                    )
                )
                .run {
                    // The progress and criteria lines are added only when there is no valid-time
                    // line. A row therefore shows either its valid hours or its progress, never
                    // both.
                    if (validTime.isEmpty()) {
                        append("\n")
                        // 完成状态描述
                        if (ObjectUtils.isNotEmpty(item.getScoreTime)) {
                            // A non-empty score time counts as finished whatever currentStep is,
                            // so no percentage is appended.
                            append(ResUtils.getString(R.string.biz_task_course_current_progress, ResUtils.getString(R.string.biz_task_state_complete)))
                        } else {
                            // Otherwise the current step name fills the progress template. An
                            // unknown step gives an empty name.
                            append(ResUtils.getString(R.string.biz_task_course_current_progress, getCourseStepDesc(item.currentStep)))

                            // setForegroundColor applies to the segment just appended, so only the
                            // percentage is red. That segment is empty unless the step is course
                            // study.
                            append(getCourseStudyDesc(item.currentStep, item.currentStepRate))
                                .setForegroundColor(Color.parseColor("#FF504A"))
                        }

                        append("\n")
                        append(ResUtils.getString(R.string.biz_task_course_criteria, getCourseStepDesc(item.stepToGetScore)))
                    }
                    // For the date range, a null course start becomes Long.MIN_VALUE and a null
                    // course end becomes Long.MAX_VALUE, so only the plan times count. For
                    // example, planStartTime 100 with courseStartDate 150 gives 150, and
                    // planEndTime 900 with a null courseEndDate gives 900.
                    create()
                }
            val courseDesc: TextView = findViewById(R.id.tvTaskItemType2Desc)
            courseDesc.text = builder
            // 课程描述提示
            if (!item.terminal.isNullOrEmpty()) {
                // The tip is hidden when terminal contains "ANDROID" and shown for any other
                // non-empty value. A null or empty terminal also hides it.
                if (item.terminal?.contains("ANDROID") == true) {
                    findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
            }

            // [必修][自选][可选]标签
            val courseStudyTypeView = findViewById<TextView>(R.id.tvTaskItemType2Type)
            setCourseStudyTypeTagView(courseStudyTypeView, item.studyType)

            // 自适应布局
            val cvRelative: CardView = findViewById(R.id.cvRelative)
            val layoutParams = cvRelative.layoutParams as ConstraintLayout.LayoutParams
            // The card is set to 45% of the constraint width on every bind. The params are
            // reassigned so the change takes effect.
            layoutParams.matchConstraintPercentWidth = 0.45f
            cvRelative.layoutParams = layoutParams
        }
    }

    /**
     * 设置课程学习类型标签
     * @param tagView TextView
     * @param courseStudyType 课程学习类型
     */
    private fun setCourseStudyTypeTagView(tagView: TextView, courseStudyType: String?) {
        // An unknown or null type falls to the else branch, which shows the selected label on the
        // same green background as SELECTIVE.
        when (courseStudyType) {
            "MUST" -> {
                tagView.setText(R.string.biz_task_compulsory)
                tagView.setBackgroundResource(R.drawable.biz_task_bg_red_tag)
            }

            "SELF" -> {
                tagView.setText(R.string.biz_task_optional)
                tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_tag)
            }

            "SELECTIVE" -> {
                tagView.setText(R.string.biz_task_elective)
                tagView.setBackgroundResource(R.drawable.biz_task_bg_green_tag)
            }

            else -> {
                tagView.setText(R.string.biz_task_selected)
                tagView.setBackgroundResource(R.drawable.biz_task_bg_green_tag)
            }

        }
    }

    /**
     * 根据课程学习步骤获取对应描述
     */
    private fun getCourseStepDesc(courseStep: String?) =
        when (courseStep) {
            "COURSE_PRETEST" -> {
                // An unknown or null step maps to an empty string, which leaves the surrounding
                // template without a step name.
                ResUtils.getString(R.string.biz_task_course_pretest)
            }
            "COURSE_EVALUATE" -> {
                ResUtils.getString(R.string.biz_task_course_evaluation)
            }
            "COURSE_COURSE_STUDY" -> {
                ResUtils.getString(R.string.biz_task_course_studying)
            }
            "COURSE_EXAM" -> {
                ResUtils.getString(R.string.biz_task_course_posttest)
            }
            else -> {
                ""
            }
        }

    /**
     * 获取课程学习步骤的进度描述
     */
    private fun getCourseStudyDesc(courseStep: String?, currentStepRate: String?) =
        if (courseStep == "COURSE_COURSE_STUDY") {
            // Only the course-study step carries a percentage. A rate containing a dot is parsed
            // as Float and truncated, so "45.8" gives " 45%". A whole number is parsed directly,
            // and null gives " 0%". The rate must be numeric, because toFloat and toInt throw
            // NumberFormatException otherwise.
            if (currentStepRate?.contains(".") == true) {
                " ${currentStepRate.toFloat().toInt()}%"
            } else {
                " ${currentStepRate?.toInt() ?: 0}%"
            }
        } else {
            ""
        }
}
