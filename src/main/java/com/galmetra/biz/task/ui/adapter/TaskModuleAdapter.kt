/*
 * Renders a list of task modules. Each module is a card whose header and nested RecyclerView are
 * set up from the module's type string. convert gives every card a fresh vertical
 * LinearLayoutManager, at most one divider, and a new nested adapter: TaskItemTextAdapter for
 * study maps, surveys, exams, evaluations and issued courses, and TaskItemImageTextAdapter for
 * mixed H5 projects and optional courses. Each nested adapter casts its rows to the bean class its
 * type implies, so a module's data list must hold only that class. Row clicks pass back out
 * through onTaskItemClickListener as the type string plus the raw row object, and
 * notifyDataSetChangedWithNewDiffData replaces the module list through DiffUtil.
 */
package com.galmetra.biz.task.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.MixH5ProjectBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskCourseBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskEvaluationBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskExamBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskStudyMapBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskSurveyBean
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.setCompoundDrawableLeft
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

class TaskModuleAdapter : BaseQuickAdapter<TaskModuleBean, BaseViewHolder>
    (R.layout.biz_task_task_module_item_layout) {

    /**
     * Outer callback shared by every nested adapter. While it is null, the safe call drops row
     * clicks.
     */
    private var onTaskItemClickListener: ((type: String, bean: Any) -> Unit)? = null

    /**
     * Each nested click listener reads this field at click time, so setting or replacing it also
     * reaches cards that are already bound.
     */
    fun setOnTaskItemClickListener(listener: (type: String, bean: Any) -> Unit) {
        this.onTaskItemClickListener = listener
    }

    init {
        // Registers the header's more button as a child-click view. BaseQuickAdapter then reports
        // its taps through the child click listener, separately from the nested rows.
        addChildClickViewIds(R.id.tvTaskModuleItemMore)
    }

    override fun convert(holder: BaseViewHolder, item: TaskModuleBean) {
        holder.itemView.apply {
            // A new layout manager is assigned on every bind, replacing whatever the recycled card
            // had.
            findViewById<RecyclerView>(R.id.rvTaskModuleItemList).layoutManager = LinearLayoutManager(context)
            // A recycled card already holds its divider. Adding one on every bind would stack
            // decorations and draw duplicate lines.
            if (findViewById<RecyclerView>(R.id.rvTaskModuleItemList).itemDecorationCount == 0)
                findViewById<RecyclerView>(R.id.rvTaskModuleItemList).addItemDecoration(RecycleViewDivider())
            // Each branch sets the gradient strip, the title, the left icon and the nested adapter
            // together. A type that is not listed matches the empty else and leaves all four as
            // they were.
            when (item.type) {
                "study_map" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_fuchsia)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_learning_maps)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_study_map_item))
                    // The nested click passes the nested adapter's own row from getItem(position),
                    // typed as Any, together with the module key. The receiver has to cast it back
                    // to the bean class for that key.
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("study_map", this.getItem(position))
                            }
                        }
                }
                "mix_h5" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_dark_blue)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_mix_h5)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_mix_h5_item))
                    // Mixed H5 projects use the image-text rows, so their data must be
                    // MixH5ProjectBean.
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemImageTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("mix_h5", this.getItem(position))
                            }
                        }
                }
                "survey" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_dark_yellor)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_surveys)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_survey_item))
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("survey", this.getItem(position))
                            }
                        }
                }
                "optional_course" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_purple)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_optional_courses)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_optional_course_item))
                    // Optional courses also use image-text rows, with OldTaskCourseBean data.
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemImageTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("optional_course", this.getItem(position))
                            }
                        }
                }
                "exam" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_blue)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_exam)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_exam_item))
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("exam", this.getItem(position))
                            }
                        }
                }
                "evaluation" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_dark_blue)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_evaluations)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_evaluation_item))
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("evaluation", this.getItem(position))
                            }
                        }
                }
                "issued_course" -> {
                    findViewById<View>(R.id.viewTaskModuleItemGradientLine)
                        .setBackgroundResource(R.drawable.biz_task_bg_gradient_fuchsia)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName).setText(R.string.biz_task_issued_courses)
                    findViewById<TextView>(R.id.tvTaskModuleItemIconAndName)
                        .setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_task_ic_issued_course_item))
                    // Issued courses are listed as text rows built from StudyPlansBean, one row
                    // per plan rather than per course.
                    findViewById<RecyclerView>(R.id.rvTaskModuleItemList).adapter =
                        TaskItemTextAdapter(item.data, item.type).apply {
                            setOnItemClickListener { _, _, position ->
                                onTaskItemClickListener?.invoke("issued_course", this.getItem(position))
                            }
                        }
                }
                else -> {}
            }
        }
    }

    /**
     * Text-only rows for a single module type. type is fixed per instance, so convert runs the
     * same branch for every row, and a row of another class fails its cast with
     * ClassCastException.
     */
    class TaskItemTextAdapter(
        data: MutableList<Any>?, private val type: String
    ) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.biz_task_task_item_layout_1, data) {

        /**
         * A type outside the five branches binds nothing and leaves the recycled row unchanged.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            holder.itemView.apply {
                when (type) {
                    "study_map" -> {
                        // The bare cast smart-casts item to the bean class for the rest of the
                        // branch.
                        item as OldTaskStudyMapBean
                        findViewById<TextView>(R.id.tvTaskItemType1Name).text = item.projectName
                        // Stage count, total hours and credits each follow their label, separated
                        // by 20dp spaces converted to pixels.
                        findViewById<TextView>(R.id.tvTaskItemType1Desc).text = SpanUtils()
                            .append(ResUtils.getString(R.string.biz_task_stages))
                            .append(item.totalStage.toString())
                            .appendSpace(SizeUtils.dp2px(20f))
                            .append(ResUtils.getString(R.string.biz_task_total_hours))
                            .append(item.totalCoursePeriod.toString())
                            .appendSpace(SizeUtils.dp2px(20f))
                            .append(ResUtils.getString(R.string.biz_task_credits))
                            .append(item.totalCourseScore.toString())
                            .create()
                        findViewById<TextView>(R.id.tvTaskItemType1State).text = "${item.complete}%"
                        // The row is grayed only when the completion value's string form is
                        // exactly "100". Any other value keeps the highlighted colors.
                        setStudyMapTextColor(
                            item.complete.toString(),
                            findViewById(R.id.tvTaskItemType1Name),
                            findViewById(R.id.tvTaskItemType1State)
                        )
                    }
                    "survey" -> {
                        item as OldTaskSurveyBean
                        findViewById<TextView>(R.id.tvTaskItemType1Name).text = item.surveyName
                        findViewById<TextView>(R.id.tvTaskItemType1Desc).text = SpanUtils()
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd", item.startTime))
                            .append(" - ")
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd", item.endTime))
                            .create()
                        // State is computed against the clock at bind time and is not refreshed
                        // until the row is bound again.
                        setSurveyTextAndColor(
                            System.currentTimeMillis(), item.startTime, item.endTime, item.joined,
                            findViewById(R.id.tvTaskItemType1Name), findViewById(R.id.tvTaskItemType1State)
                        )
                    }
                    "exam" -> {
                        item as OldTaskExamBean
                        findViewById<TextView>(R.id.tvTaskItemType1Name).text = item.examName
                        findViewById<TextView>(R.id.tvTaskItemType1Desc).text = SpanUtils()
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd HH:mm", item.startTime))
                            .append(" - ")
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd HH:mm", item.endTime))
                            .create()
                        // The exam status is passed as its string form so that both spellings of
                        // each code can be matched.
                        setExamTextAndColor(
                            item.examStatus.toString(),
                            findViewById(R.id.tvTaskItemType1Name), findViewById(R.id.tvTaskItemType1State)
                        )
                    }
                    "evaluation" -> {
                        item as OldTaskEvaluationBean
                        findViewById<TextView>(R.id.tvTaskItemType1Name).text = item.projectName
                        // An endTime of 0 means no deadline, so the range ends with the long-term
                        // label instead of a formatted time.
                        findViewById<TextView>(R.id.tvTaskItemType1Desc).text = SpanUtils()
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd HH:mm", item.startTime))
                            .append(" - ")
                            .append(
                                if (item.endTime != 0L) DateUtils.transferLongToDate("yyyy.MM.dd HH:mm", item.endTime)
                                else ResUtils.getString(R.string.biz_task_state_long_term_effective)
                            )
                            .create()
                        // The same rule feeds the state check. 0 becomes Long.MAX_VALUE, so the
                        // evaluation can never be past its end.
                        setEvaluationTextAndColor(
                            System.currentTimeMillis(), item.startTime,
                            if (item.endTime != 0L) item.endTime else Long.MAX_VALUE, item.progress,
                            findViewById(R.id.tvTaskItemType1Name), findViewById(R.id.tvTaskItemType1State)
                        )
                    }
                    "issued_course" -> {
                        item as StudyPlansBean
                        findViewById<TextView>(R.id.tvTaskItemType1Name).text = item.planName
                        // Done counts are total minus unfinished. For example, 5 compulsory
                        // courses with 2 unfinished show 3/5, and electives are counted the same
                        // way.
                        findViewById<TextView>(R.id.tvTaskItemType1Desc).text = SpanUtils()
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd", item.startDate))
                            .append("-")
                            .append(DateUtils.transferLongToDate("yyyy.MM.dd", item.endDate))
                            .appendSpace(SizeUtils.dp2px(20f))
                            .append("${ResUtils.getString(R.string.biz_task_compulsory)}:")
                            .append("${item.totalMustCourses - item.unfinishedMustCourses}/${item.totalMustCourses}")
                            .appendSpace(SizeUtils.dp2px(20f))
                            .append("${ResUtils.getString(R.string.biz_task_elective)}:")
                            .append("${item.totalSelectiveCourses - item.unfinishedSelectiveCourses}/${item.totalSelectiveCourses}")
                            .create()
                        // The state label is a fixed literal that does not depend on the counts
                        // above. Its colors are left as the layout or an earlier bind set them.
                        findViewById<TextView>(R.id.tvTaskItemType1State).text = "\u672a\u5b8c\u6210"
                    }
                }
            }
        }

        /**
         * 根据完成度设置tvName和tvState的颜色
         */
        private fun setStudyMapTextColor(stateStr: String, tvName: TextView, tvState: TextView) {
            // A fully completed map is drawn gray. Any other value uses the highlighted colors.
            setTextAndColor(stateStr == "100", tvName, tvState)
        }

        /**
         * 根据考试状态设置tvName和tvState的文字和颜色
         */
        private fun setExamTextAndColor(stateStr: String, tvName: TextView, tvState: TextView) {
            // Each state accepts an upper-case code and a camel-case code. Because the compares
            // ignore case, "JUDGING" and "judging" are one case. An unmatched status clears the
            // state text.
            tvState.text = when {
                "NOT_START".equals(stateStr, ignoreCase = true) ||
                        "notStart".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_not_started)
                } // 未开始
                "ONGOING".equals(stateStr, ignoreCase = true) ||
                        "enterExam".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_in_progress)
                } // 进行中
                "JUDGING".equals(stateStr, ignoreCase = true) ||
                        "judging".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_marking)
                } // 已考试待判

                "PASS".equals(stateStr, ignoreCase = true) ||
                        "pass".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_passed)
                }  // 已完成已通过

                "NO_PASS".equals(stateStr, ignoreCase = true) ||
                        "notPass".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_not_passed)
                } // 已考试未通过

                "END".equals(stateStr, ignoreCase = true) ||
                        "noAttend".equals(stateStr, ignoreCase = true) -> {
                    ResUtils.getString(R.string.biz_task_state_over)
                } // 已结束

                "unSubmit".equals(stateStr, ignoreCase = true) ->
                    ResUtils.getString(R.string.biz_task_state_not_handed_in) // 未提交
                else -> ""
            }
            // The graying test compares case-sensitively, so only the exact codes PASS, END and
            // JUDGING gray the row. For example, "pass" gets the passed text but keeps the
            // highlighted colors.
            setTextAndColor(
                "PASS" == stateStr || "END" == stateStr ||
                        "JUDGING" == stateStr, tvName, tvState
            )
        }

        /**
         * 根据调查状态设置tvName和tvState的文字和颜色
         */
        private fun setSurveyTextAndColor(
            currentTime: Long, startTimeLong: Long,
            endTimeLong: Long, isJoin: Boolean, tvName: TextView, tvState: TextView
        ) {
            // Branches are tested in order: the open window first, then past the end, then not yet
            // started. The returned code only drives the colors.
            val state = when {
                // Both ends of the window are inclusive, so a currentTime equal to endTimeLong
                // still counts as open.
                startTimeLong <= currentTime && currentTime <= endTimeLong -> {
                    if (isJoin) {
                        tvState.text = ResUtils.getString(R.string.biz_task_state_complete)
                        "ACCOMPLISH"
                    } else {
                        tvState.text = ResUtils.getString(R.string.biz_task_state_unfinished)
                        "ENTER"
                    }
                }
                // After the end, having joined still counts: a joined survey reads complete,
                // otherwise expired.
                endTimeLong < currentTime -> {
                    if (isJoin) {
                        tvState.text = ResUtils.getString(R.string.biz_task_state_complete)
                        "ACCOMPLISH"
                    } else {
                        tvState.text = ResUtils.getString(R.string.biz_task_state_expired)
                        "EXPIRE"
                    }
                }
                startTimeLong > currentTime -> {
                    tvState.text = ResUtils.getString(R.string.biz_task_state_not_started)
                    "NO_START"
                }
                else -> ""
            }
            // Only an open survey that has not been joined (ENTER) stays highlighted. Complete,
            // expired and not-started rows turn gray.
            setTextAndColor("ENTER" != state, tvName, tvState)
        }

        /**
         * 根据评估状态设置tvName和tvState的文字和颜色
         */
        private fun setEvaluationTextAndColor(
            currentTime: Long, startTimeLong: Long, endTimeLong: Long, progress: Double,
            tvName: TextView, tvState: TextView
        ) {
            // Checks run top-down. Before start wins over everything. Then progress 100.0 marks
            // the evaluation complete even after its end. Then come the open window and past the
            // end. For example, with start 500, current 1000 and end Long.MAX_VALUE, progress 40.0
            // gives GOING and progress 100.0 gives ACCOMPLISH.
            val state = when {
                currentTime < startTimeLong -> "NOTSTART"
                // This is an exact Double comparison, so 99.99 does not count as complete.
                progress == 100.0 -> "ACCOMPLISH"
                startTimeLong <= currentTime && currentTime <= endTimeLong -> "GOING"
                currentTime > endTimeLong -> "FINISHED"
                else -> ""
            }

            // Each internal code maps to one state string. The empty code clears the text.
            tvState.text = when {
                "ACCOMPLISH".equals(state, ignoreCase = true) ->
                    ResUtils.getString(R.string.biz_task_state_complete)
                "NOTSTART".equals(state, ignoreCase = true) ->
                    ResUtils.getString(R.string.biz_task_state_not_started)
                "GOING".equals(state, ignoreCase = true) ->
                    ResUtils.getString(R.string.biz_task_state_in_progress)
                "FINISHED".equals(state, ignoreCase = true) ->
                    ResUtils.getString(R.string.biz_task_state_over)
                else -> ""
            }

            // Finished and complete evaluations are grayed. Not-started and in-progress ones stay
            // highlighted.
            setTextAndColor("FINISHED".equals(state, ignoreCase = true) ||
                    "ACCOMPLISH".equals(state, ignoreCase = true), tvName, tvState)
        }

        /**
         * 根据isGray设置tvName和tvState的颜色
         */
        private fun setTextAndColor(
            isGray: Boolean,
            tvName: TextView, tvState: TextView,
        ) {
            // Gray sets both texts to gray_9. Otherwise the name becomes gray_3 and the state
            // red_remind, so every call overwrites both colors of a recycled row.
            if (isGray) {
                tvName.setTextColor(ResUtils.getColor(R.color.gray_9))
                tvState.setTextColor(ResUtils.getColor(R.color.gray_9))
            } else {
                tvName.setTextColor(ResUtils.getColor(R.color.gray_3))
                tvState.setTextColor(ResUtils.getColor(R.color.red_remind))
            }
        }

    }

    /**
     * Image-and-text rows for optional courses and mixed H5 projects, sharing one layout. Each
     * branch sets its own cover, tag, tip visibility and card width.
     */
    class TaskItemImageTextAdapter(
        data: MutableList<Any>?, private val type: String
    ) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.biz_task_task_item_image_text_layout, data) {
        /**
         * Six dp is converted to pixels once, when a mixed H5 status tag first uses it, and then
         * reused for every such row.
         */
        private val mixH5StatusViewMargin: Int
                by lazy { SizeUtils.dp2px(6f) }

        override fun convert(holder: BaseViewHolder, item: Any) {
            holder.itemView.apply {
                when (type) {
                    "optional_course" -> {
                        item as OldTaskCourseBean
                        findViewById<TextView>(R.id.tvTaskItemType2Name).text = item.courseName
                        // There is no valid-time line here. The progress line always comes first,
                        // and the criteria line always follows after a newline.
                        findViewById<TextView>(R.id.tvTaskItemType2Desc).text = SpanUtils()
                            .apply {
                                // A non-empty score time means finished, so no step or percentage
                                // is shown.
                                if (ObjectUtils.isNotEmpty(item.getScoreTime)) {
                                    append(
                                        ResUtils.getString(
                                            R.string.biz_task_course_current_progress,
                                            ResUtils.getString(R.string.biz_task_state_complete)
                                        )
                                    )
                                } else {
                                    append(
                                        ResUtils.getString(
                                            R.string.biz_task_course_current_progress,
                                            getCourseStepDesc(item.currentStep)
                                        )
                                    )
                                    // The red color applies only to this percentage segment, which
                                    // is empty outside the course-study step.
                                    append(getCourseStudyDesc(item.currentStep, item.currentStepRate))
                                        .setForegroundColor(Color.parseColor("#FF504A"))
                                }
                            }
                            .append("\n")
                            .append(
                                ResUtils.getString(
                                    R.string.biz_task_course_criteria,
                                    getCourseStepDesc(item.finishCondition)
                                )
                            )
                            .create()
                        // Covers load with the default course image as placeholder and a corner
                        // radius of 6.
                        ImageLoaderUtils.loadImage(
                            findViewById(R.id.ivTaskItemType2Pic),
                            url = item.couserImage,
                            placeholder = R.drawable.biz_task_img_course_default,
                            radius = 6
                        )
                        // Only a non-empty terminal changes the tip: it is hidden if the terminal
                        // contains "ANDROID" and shown otherwise. A null or empty terminal leaves
                        // the tip's current visibility as it is.
                        item.terminal?.let {
                            if (it.isNotEmpty()) {
                                if (it.contains("ANDROID")) {
                                    findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
                                } else {
                                    findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.VISIBLE
                                }
                            }
                        }
                        // Resets the tag's visibility, color and margins before choosing its
                        // label.
                        setCourseStudyTypeTagView(
                            findViewById(R.id.tvTaskItemType2Type),
                            item.courseStudyType
                        )
                        // Course covers take 45% of the constraint width, against 38% for mixed H5
                        // covers. Each branch therefore applies its own value on every bind.
                        findViewById<CardView>(R.id.cvRelative).apply {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.matchConstraintPercentWidth = 0.45f
                            layoutParams = params
                        }
                    }
                    "mix_h5" -> {
                        item as MixH5ProjectBean
                        findViewById<TextView>(R.id.tvTaskItemType2Name).text = item.projectName
                        findViewById<TextView>(R.id.tvTaskItemType2Desc).text =
                            SpanUtils()
                                .apply {
                                    // Only the exact type "joined" gets the joined icon and text.
                                    // Any other value, including null, shows the manage variant.
                                    if ("joined" == item.type) {
                                        appendImage(R.drawable.biz_task_ic_mix_h5_joined)
                                        append(" ${ResUtils.getString(R.string.biz_task_mix_h5_joined)}")
                                    } else {
                                        appendImage(R.drawable.biz_task_ic_mix_h5_manage)
                                        append(" ${ResUtils.getString(R.string.biz_task_mix_h5_manage)}")
                                    }
                                }
                                .create()
                        ImageLoaderUtils.loadImage(
                            findViewById(R.id.ivTaskItemType2Pic),
                            url = item.coverUrl,
                            placeholder = R.drawable.biz_task_img_course_default,
                            radius = 6
                        )
                        // The status tag is hidden when the status is unknown.
                        setMixH5StatusTagView(findViewById(R.id.tvTaskItemType2Type), item.status)
                        // The terminal tip is always hidden for mixed H5 rows.
                        findViewById<TextView>(R.id.tvTaskCourseTip).visibility = View.GONE
                        findViewById<CardView>(R.id.cvRelative).apply {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.matchConstraintPercentWidth = 0.38f
                            layoutParams = params
                        }
                    }
                }
            }
        }

        /**
         * 根据 courseStep 返回课程环节描述
         */
        private fun getCourseStepDesc(courseStep: String?): String = when (courseStep) {
            "COURSE_PRETEST" -> ResUtils.getString(R.string.biz_task_course_pretest)
            "COURSE_COURSE_STUDY" -> ResUtils.getString(R.string.biz_task_course_studying)
            "COURSE_EVALUATE" -> ResUtils.getString(R.string.biz_task_course_evaluation)
            "COURSE_EXAM" -> ResUtils.getString(R.string.biz_task_course_posttest)
            else -> ""
        }

        /**
         * 获取课程学习完成度
         */
        private fun getCourseStudyDesc(courseStep: String?, currentStepRate: String?): String =
            if (courseStep == "COURSE_COURSE_STUDY") {
                // Only the course-study step has a percentage. A rate containing a dot is parsed
                // as Float and truncated, so "45.8" gives " 45%". A whole number is parsed
                // directly, and null gives " 0%". The rate must be numeric, because toFloat and
                // toInt throw NumberFormatException otherwise.
                currentStepRate?.let {
                    if (it.contains(".")) {
                        " ${currentStepRate.toFloat().toInt()}%"
                    } else {
                        " ${currentStepRate.toInt()}%"
                    }
                } ?: " 0%"
            } else ""

        /**
         * 根据课程属性设置课程属性标签
         */
        private fun setCourseStudyTypeTagView(
            tagView: TextView, courseStudyType: String?
        ) {
            // Visibility, white text and zero margins are set every time. This undoes what
            // setMixH5StatusTagView can leave on this tag view: 6dp margins, gray text or GONE.
            tagView.visibility = View.VISIBLE
            tagView.setTextColor(ResUtils.getColor(R.color.white))
            tagView.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                layoutParams = params
            }

            // An unknown or null type falls to the self label on the blue background shared with
            // SELF.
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
                    tagView.setText(R.string.biz_task_self)
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_tag)
                }
            }
        }

        /**
         * 混合h5状态标签
         */
        private fun setMixH5StatusTagView(
            tagView: TextView, mixH5Status: String?
        ) {
            // The tag starts visible, with white text and 6dp margins on every side. The when
            // below may still hide it or gray its text.
            tagView.visibility = View.VISIBLE
            tagView.setTextColor(ResUtils.getColor(R.color.white))
            tagView.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(
                    mixH5StatusViewMargin,
                    mixH5StatusViewMargin, mixH5StatusViewMargin,
                    mixH5StatusViewMargin
                )
                layoutParams = params
            }

            // NO_START and WAIT both read as not started. CLOSED is the only status that overrides
            // the text color with gray_9, and it uses the gray background. Any other or null
            // status hides the tag.
            when (mixH5Status) {
                "LIVING" -> {
                    tagView.setText(R.string.biz_task_state_in_progress)
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_status_tag)
                }
                "NO_START" -> {
                    tagView.setText(R.string.biz_task_state_not_started)
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_status_tag)
                }
                "WAIT" -> {
                    tagView.setText(R.string.biz_task_state_not_started)
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_status_tag)
                }
                "CLOSED" -> {
                    tagView.setText(R.string.biz_task_state_closed)
                    tagView.setTextColor(ResUtils.getColor(R.color.gray_9))
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_gray_status_tag)
                }
                "FINISH" -> {
                    tagView.setText(R.string.biz_task_state_over)
                    tagView.setBackgroundResource(R.drawable.biz_task_bg_blue_status_tag)
                }
                else -> tagView.visibility = View.GONE
            }
        }

    }

    // region DiffUtilCallback
    private val diffUtilCallback: DiffUtilCallback = DiffUtilCallback()

    /**
     * The current data list is the old side and newData the new side. The diff is computed
     * synchronously on the calling thread, then setDiffNewData applies the result and makes
     * newData the adapter's data.
     */
    fun notifyDataSetChangedWithNewDiffData(newData: MutableList<TaskModuleBean>) {
        // Both lists are stored on the single shared callback before calculateDiff reads them,
        // overwriting the previous call's lists.
        diffUtilCallback.oldList = data
        diffUtilCallback.newList = newData
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        setDiffNewData(diffResult, newData)
    }

    /**
     * A null list counts as size 0.
     */
    private class DiffUtilCallback : DiffUtil.Callback() {
        var oldList: MutableList<TaskModuleBean>? = null
        var newList: MutableList<TaskModuleBean>? = null
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        /**
         * Two items count as the same whenever their hashCode values match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition).hashCode() == newList?.get(newItemPosition).hashCode()
        }

        /**
         * Contents use the same hash test, so an item whose hash is unchanged is treated as
         * unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition).hashCode() == newList?.get(newItemPosition).hashCode()
        }
    }
    // endregion
}
