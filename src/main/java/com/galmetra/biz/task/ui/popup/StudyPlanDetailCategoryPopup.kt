/*
 * Shows a filter popup with three groups of toggleable options and reports the selection when it
 * closes. setFilterText picks one group and binds its beans to two or three text views, whose taps
 * flip the selection on both the view and the bean. Each time the popup shows, the live selection
 * is copied into snapshot lists. On dismiss, an unconfirmed close restores that snapshot. The
 * selected beans' getDataType values are then gathered into three lists and passed to
 * onResetRbGroup with the confirm flag.
 */
package com.galmetra.biz.task.ui.popup

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.StudyPlanDetailCategoryBean
import com.galmetra.lib.base.utils.ResUtils

import razerdp.basepopup.BasePopupWindow

/**
 * 学习计划详情筛选popup
 */
class StudyPlanDetailCategoryPopup(context: Context,private val onResetRbGroup:((Boolean,List<String>,List<String>,List<String>)->Unit)? = null): BasePopupWindow(context) {

    /**
     * Set true only by the clear and filter buttons just before dismiss. dismiss reads it to
     * decide whether to revert, then resets it to false, so the next close from a mask touch
     * counts as a cancel.
     */
    private var isConfirm = false
    /**
     * Live selection state, bound to the option views and read by getResult. The three groups hold
     * 2, 3 and 3 entries, matching the number of views setFilterText binds for tabs 1, 2 and 3.
     */
    private val dataOne by lazy {
        createData(
            ResUtils.getString(R.string.biz_task_compulsory),
            ResUtils.getString(R.string.biz_task_elective)
        )
    }
    private val dataTwo by lazy {
        createData(ResUtils.getString(R.string.biz_task_course_studying), ResUtils.getString(R.string.biz_task_course_evaluation),
            ResUtils.getString(R.string.biz_task_course_posttest))
    }
    private val dataThree by lazy {
        createData(
            ResUtils.getString(R.string.biz_task_state_not_learned),
            ResUtils.getString(R.string.biz_task_state_in_progress),
            ResUtils.getString(R.string.biz_task_state_complete)
        )
    }

    /**
     * Snapshot of the live lists, refreshed in onShowing and copied back when the popup closes
     * unconfirmed. Each must match its live list's length because twoWaysData copies by index.
     */
    private val tempDataOne by lazy {
        createData(
            ResUtils.getString(R.string.biz_task_compulsory),
            ResUtils.getString(R.string.biz_task_elective)
        )
    }
    private val tempDataTwo by lazy {
        createData(ResUtils.getString(R.string.biz_task_course_studying),
            ResUtils.getString(R.string.biz_task_course_evaluation),
            ResUtils.getString(R.string.biz_task_course_posttest))
    }
    private val tempDataThree by lazy {
        createData(
            ResUtils.getString(R.string.biz_task_state_not_learned),
            ResUtils.getString(R.string.biz_task_state_in_progress),
            ResUtils.getString(R.string.biz_task_state_complete)
        )
    }


    private var currentTabPosition = -1

    init {
        setContentView(R.layout.biz_task_study_plan_detail_popup)
        setOutSideTouchable(true)
        setAlignBackground(true)
        contentView.findViewById<TextView>(R.id.tvStudyPlanDetailCleanCategory).let {
            it.text = ResUtils.getString(R.string.biz_task_study_plan_detail_category_clear_btn_text)
            it.setOnClickListener {
                // Deselecting before setting isConfirm means dismiss keeps the cleared state
                // instead of restoring the snapshot, so the callback receives three empty lists.
                cleanData()
                isConfirm = true
                dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.tvStudyPlanDetailFilterCategory).let {
            it.text = ResUtils.getString(R.string.biz_task_study_plans_detail_filter_text)
            it.setOnClickListener {
                isConfirm = true
                dismiss()
            }
        }
    }

    private fun cleanData() {
        dataOne.forEach {
            it.isSelected = false
        }
        dataTwo.forEach {
            it.isSelected = false
        }
        dataThree.forEach {
            it.isSelected = false
        }
    }

    /**
     * Each title becomes an unselected bean in argument order, and that order is the index used to
     * pair beans with views.
     */
    private fun createData(vararg title: String): List<StudyPlanDetailCategoryBean> {
        val list = mutableListOf<StudyPlanDetailCategoryBean>()
        title.forEach {
            list.add(StudyPlanDetailCategoryBean(it, false))
        }
        return list
    }


    /**
     * 根据tab位置显示对应的筛选项
     */
    fun setFilterText(number: Int) {
        currentTabPosition = number
        // Hiding all three views first keeps the third view hidden on tab 1. Any number other than
        // 1, 2 or 3 leaves every view hidden and binds nothing.
        contentView.findViewById<TextView>(R.id.tvStudyPlanDetailFirstCategory).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.tvStudyPlanDetailSecondCategory).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.tvStudyPlanDetailThirdCategory).visibility = View.GONE
        val list = ArrayList<TextView>()
        when (number) {
            1 -> {
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailFirstCategory))
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailSecondCategory))
                textViewSelectedFilter(list, dataOne)
            }
            2 -> {
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailFirstCategory))
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailSecondCategory))
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailThirdCategory))
                textViewSelectedFilter(list, dataTwo)
            }
            3 -> {
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailFirstCategory))
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailSecondCategory))
                list.add(contentView.findViewById(R.id.tvStudyPlanDetailThirdCategory))
                textViewSelectedFilter(list, dataThree)
            }
        }
    }

    /**
     * Binds view i to bean i: its text, its selected state, and a toggle listener that updates
     * view and bean together, so getResult sees the tap. dataType needs at least as many entries
     * as there are views. Each call replaces the earlier listeners, so taps only affect the
     * current tab's list.
     */
    private fun textViewSelectedFilter(
        listOfTextView: ArrayList<TextView>,
        dataType: List<StudyPlanDetailCategoryBean>
    ) {
        var i = 0
        val viewCount = listOfTextView.size
        if (viewCount > 0) {
            do {
                val view = listOfTextView[i]
                view.visibility = View.VISIBLE
                view.text = dataType[i].title
                view.isSelected = dataType[i].isSelected
                // Copying i into a val lets each listener keep its own index instead of the loop's
                // final value.
                val position = i
                view.setOnClickListener {
                    if (view.isSelected) {
                        view.isSelected = false
                        dataType[position].isSelected = false
                    } else {
                        view.isSelected = true
                        dataType[position].isSelected = true
                    }
                }
            } while (++i < viewCount)
        }
    }

    /**
     * A tap on the mask dismisses without setting isConfirm, so the selection reverts, and
     * returning true consumes the event. Other outside touches return false.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInMask: Boolean, isMaskPressed: Boolean): Boolean {
        if (touchInMask) {
            dismiss()
            return true
        }
        return false
    }


    /**
     * Example: the snapshot has compulsory selected and the user also taps elective. A mask touch
     * leaves isConfirm false, so elective is deselected again before results are built. The
     * callback then gets false and one value, compulsory's getDataType.
     */
    override fun dismiss() {
        super.dismiss()
        if (!isConfirm) {
            setTempDataToData()
        }
        // Results are built after any revert, so they describe the selection that remains.
        getResult()
        onResetRbGroup?.invoke(isConfirm, searchOneResult, searchTwoResult, searchThreeResult)
        isConfirm = false
    }

    /**
     * Runs on every show, so a later cancel returns to the selection as it was when this popup
     * opened.
     */
    override fun onShowing() {
        twoWaysData(tempDataOne, dataOne)
        twoWaysData(tempDataTwo, dataTwo)
        twoWaysData(tempDataThree, dataThree)
    }

    private fun setTempDataToData() {
        twoWaysData(dataOne, tempDataOne)
        twoWaysData(dataTwo, tempDataTwo)
        twoWaysData(dataThree, tempDataThree)
    }

    /**
     * Copies only isSelected, index by index, from dataSend into dataReceive; the beans themselves
     * are untouched. The loop length comes from dataSend, so dataReceive must be at least as long,
     * and an empty dataSend returns at once.
     */
    private fun twoWaysData(
        dataReceive: List<StudyPlanDetailCategoryBean>,
        dataSend: List<StudyPlanDetailCategoryBean>
    ) {
        val last = dataSend.size - 1
        if (last < 0) return
        var i = 0
        do {
            dataReceive[i].isSelected = dataSend[i].isSelected
        } while (++i <= last)
    }

    /**
     * Created once and cleared and refilled on every dismiss, so the callback receives the same
     * list instances each time. A caller that keeps a reference will see its contents change at
     * the next dismiss.
     */
    private val searchOneResult by lazy {
        arrayListOf<String>()
    }
    private val searchTwoResult by lazy {
        arrayListOf<String>()
    }
    private val searchThreeResult by lazy {
        arrayListOf<String>()
    }

    /**
     * Each list receives getDataType of the selected beans in option order; a group with nothing
     * selected yields an empty list.
     */
    private fun getResult() {
        searchOneResult.clear()
        searchTwoResult.clear()
        searchThreeResult.clear()
        dataOne.forEach {
            if (it.isSelected) searchOneResult.add(it.getDataType())
        }
        dataTwo.forEach {
            if (it.isSelected) searchTwoResult.add(it.getDataType())
        }
        dataThree.forEach {
            if (it.isSelected) searchThreeResult.add(it.getDataType())
        }
    }

}
