/*
 * Shows the courses of one study plan as a paged list, filtered through three radio tabs that all
 * open one shared category popup. The plan id and title come from intent extras, and initData
 * finishes the activity when the id is empty. Pull-to-refresh resets the page to 1 and load-more
 * advances it. Both send the three current filter strings to the presenter, whose answer arrives
 * in getPlanCourseListResult and either replaces or extends the backing list. The popup callback
 * rewrites the filters, unchecks the tabs behind a guard flag, restyles the tabs, and reloads only
 * on confirm.
 */
package com.galmetra.biz.task.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.StudyPlansDetailContract
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesBean
import com.galmetra.biz.task.mvp.presenter.StudyPlansDetailPresenter
import com.galmetra.biz.task.ui.adapter.TaskIssuedCoursesAdapter
import com.galmetra.biz.task.ui.popup.StudyPlanDetailCategoryPopup
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_task_issued_courses_activity.*

/**
 * 我的任务-学习计划详情
 */
class TaskStudyPlansDetailActivity : BaseMvpActivity<StudyPlansDetailPresenter>(),
    StudyPlansDetailContract.View {

    // The adapter holds this same list instance, so getPlanCourseListResult changes it in place
    // and then notifies the adapter.
    private val issuedCoursesList by lazy { ArrayList<IssuedCoursesBean>() }
    private val issuedCourseAdapter: TaskIssuedCoursesAdapter by lazy {
        TaskIssuedCoursesAdapter(
            issuedCoursesList
        )
    }
    // Falls back to an empty string when the extra is missing, which is the case initData checks.
    private val studyPlanId by lazy { intent.getStringExtra(STUDY_PLAN_ID) ?: "" }

    private val actionBarTitle by lazy { intent.getStringExtra(ACTIONBAR_TITLE) }

    // Built on first use, from a tab tap. The callback gets three selections: an empty one becomes
    // ALL, otherwise the values are joined with commas, so ["a", "b"] becomes "a,b".
    private val studyPlanDetailCategoryPopup by lazy {
        StudyPlanDetailCategoryPopup(
            mContext
        ) { isConfirm, selectedStudyType, selectedStepToGetScore, selectedCompleteStatus ->
            resetFromPopUpDismiss = true
            // clearCheck fires radioGroupListener. The flag set just before makes that listener
            // return early, so clearing the check does not reopen or re-target the popup.
            rgGroup.clearCheck()
            resetFromPopUpDismiss = false
            studyType = if (selectedStudyType.isEmpty()) {
                ALL
            } else {
                selectedStudyType.joinToString(separator = ",")
            }
            stepToGetScore = if (selectedStepToGetScore.isEmpty()) {
                ALL
            } else {
                selectedStepToGetScore.joinToString(separator = ",")
            }
            completeStatus = if (selectedCompleteStatus.isEmpty()) {
                ALL
            } else {
                selectedCompleteStatus.joinToString(separator = ",")
            }
            // Runs after all three strings are assigned and the tabs are unchecked, so every tab
            // shows a down arrow tinted by whether its filter is active.
            resetTabSelected()
            // On a non-confirm close the new filter strings are still stored and are used by the
            // next refresh or load-more.
            if (isConfirm) {
                refreshTaskIssuedCoursesLayout.autoRefresh()
            }
        }
    }

    // True only for the duration of the clearCheck call in the popup callback.
    private var resetFromPopUpDismiss = false
    // One pageNo is shared by request and result, and getPlanCourseListResult reads it to choose
    // between replacing and appending.
    private val page by lazy { PageBean(1) }
    // Assigned ALL in initView, and that must happen before any request reads it. Reading it
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var studyType:String
    private lateinit var completeStatus:String
    private lateinit var stepToGetScore:String

    companion object {
        const val STUDY_PLAN_ID = "study_plan_id"
        const val ACTIONBAR_TITLE = "actionbar_title"
        const val MUST = "MUST"
        const val SELECTIVE = "SELECTIVE"
        const val ALL = "ALL"
        const val COMPLETED = "COMPLETED"
        const val STUDYING = "STUDYING"
        const val NOT_STUDY = "NOT_STUDY"
        const val COURSE_COURSE_STUDY = "COURSE_COURSE_STUDY"
        const val COURSE_EVALUATE = "COURSE_EVALUATE"
        const val COURSE_EXAM = "COURSE_EXAM"
    }

    override fun layoutId() = R.layout.biz_task_issued_courses_activity

    override fun createPresenter() = StudyPlansDetailPresenter()

    // The plan id is the only input checked; with it empty the activity closes.
    override fun initData() {
        if (studyPlanId.isEmpty()) {
            finish()
        }
    }

    override fun initView() {

        ivTaskIssuedCoursesBack.setOnClickListener { onBackPressedSupport() }

        tvTaskIssuedCoursesTitle.text = actionBarTitle

        // radioGroupListener is a property initialised during construction, so it is already set
        // here even though it is declared further down.
        rgGroup.setOnCheckedChangeListener(radioGroupListener)
        rgGroup.visibility= View.VISIBLE
        rbFirst.text = ResUtils.getString(R.string.biz_task_study_plan_type)
        rbSecond.text = ResUtils.getString(R.string.biz_task_complete_status)
        rbThird.text = ResUtils.getString(R.string.biz_task_study_status)
        // Defaults must be set before startLoad triggers the first refresh, which reads all three.
        completeStatus = ALL
        studyType = ALL
        stepToGetScore = ALL
        refreshTaskIssuedCoursesLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pullDownRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request, so the result handler sees a page number
                    // above 1 and finishes load-more rather than refresh.
                    page.pageNo += 1
                    mPresenter.getPlanCourseList(page, studyPlanId, completeStatus, studyType, stepToGetScore)
                }
            }
        )
        rvTaskIssuedCoursesList.layoutManager = LinearLayoutManager(mContext)
        rvTaskIssuedCoursesList.addItemDecoration(RecycleViewDivider())
        val emptyView =
            View.inflate(mContext, com.galmetra.biz.task.R.layout.biz_task_empty_view, null)
        issuedCourseAdapter.setEmptyView(emptyView)
        // Serialises the clicked bean to JSON and passes it as an unkeyed parameter to the
        // task_click_course_detail_provide action of the biz_task_provide component.
        issuedCourseAdapter.setOnItemClickListener { _, _, position ->
            CC.obtainBuilder("biz_task_provide")
                .setActionName("task_click_course_detail_provide")
                .setContext(mContext)
                .setParamWithNoKey(GsonUtils.toJson(issuedCourseAdapter.getItem(position)))
                .build().call()
        }
        rvTaskIssuedCoursesList.adapter = issuedCourseAdapter

    }

    // autoRefresh drives the refresh layout into onRefresh, which calls pullDownRefresh with page
    // 1.
    override fun startLoad() {
        refreshTaskIssuedCoursesLayout.autoRefresh()
    }

    // Page 1 ends the refresh and clears the old rows. Any later page ends load-more and keeps
    // them. A null list adds nothing but still notifies the adapter.
    override fun getPlanCourseListResult(list: List<IssuedCoursesBean>?) {
        when (page.pageNo) {
            1 -> {
                refreshTaskIssuedCoursesLayout.finishRefresh()
                issuedCoursesList.clear()
            }
            else -> refreshTaskIssuedCoursesLayout.finishLoadMore()
        }
        if (list != null) {
            issuedCoursesList.addAll(list)
        }
        issuedCourseAdapter.notifyDataSetChanged()
        // No more data when the list is null or shorter than a page. With a pageSize of 10, 7
        // items disables load-more and 10 items keeps it on.
        refreshTaskIssuedCoursesLayout.setNoMoreData(!(list != null && list.size >= page.pageSize))
    }

    /**
     * 重置tab选中状态
     */
    private fun resetTabSelected() {
        // Tab to filter mapping: rbFirst follows studyType, rbSecond follows stepToGetScore, and
        // rbThird follows completeStatus. ALL or empty counts as inactive and turns grey; anything
        // else is highlighted.
        when (studyType) {
            ALL, "" -> rbFirst.setTextColor(ResUtils.getColor(R.color.gray_6))
            else -> rbFirst.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
        }

        when (stepToGetScore) {
            ALL, "" -> rbSecond.setTextColor(ResUtils.getColor(R.color.gray_6))
            else -> rbSecond.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
        }

        when (completeStatus) {
            ALL, "" -> rbThird.setTextColor(ResUtils.getColor(R.color.gray_6))
            else -> rbThird.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
        }

        // A checked tab gets an untinted up arrow. An unchecked tab gets a down arrow tinted by
        // its filter's active state, wrapped so the tint can be applied to it.
        val firstDrawable: Drawable?
        if (rbFirst.isChecked) {
            firstDrawable = ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_up)
        } else {
            val colorId = when (studyType) {
                ALL, "" -> R.color.arrow_down_default_color
                else -> R.color.biz_task_index_indicator_end_color
            }
            firstDrawable =
                ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_down)?.let {
                    DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, colorId.let { colorId -> ResUtils.getColor(colorId) }) }
                }
        }
        // Only the end (right) drawable is set; passing null clears the start, top and bottom
        // drawables.
        rbFirst.setCompoundDrawablesWithIntrinsicBounds(null, null, firstDrawable, null)

        val secondDrawable: Drawable?
        if (rbSecond.isChecked) {
            secondDrawable = ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_up)
        } else {
            val colorId = when (stepToGetScore) {
                ALL, "" -> R.color.arrow_down_default_color
                else -> R.color.biz_task_index_indicator_end_color
            }
            secondDrawable =
                ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_down)?.let {
                    DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, colorId.let { colorId -> ResUtils.getColor(colorId) }) }
                }
        }
        rbSecond.setCompoundDrawablesWithIntrinsicBounds(null, null, secondDrawable, null)

        val thirdDrawable: Drawable?
        if (rbThird.isChecked) {
            thirdDrawable = ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_up)
        } else {
            val colorId = when (completeStatus) {
                ALL, "" -> R.color.arrow_down_default_color
                else -> R.color.biz_task_index_indicator_end_color
            }
            thirdDrawable =
                ResUtils.getDrawable(com.galmetra.biz.task.R.drawable.biz_task_arrow_down)?.let {
                    DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, colorId.let { colorId -> ResUtils.getColor(colorId) }) }
                }
        }
        rbThird.setCompoundDrawablesWithIntrinsicBounds(null, null, thirdDrawable, null)
    }

    /**
     * 下拉刷新
     */
    private fun pullDownRefresh() {
        // Resetting to 1 makes the result handler clear the list instead of appending.
        page.pageNo = 1
        mPresenter.getPlanCourseList(page, studyPlanId, completeStatus, studyType, stepToGetScore)
    }

    /**
     * 筛选tab切换的回调
     */
    private val radioGroupListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (resetFromPopUpDismiss) return@OnCheckedChangeListener
        // Each branch restyles the tabs, highlights the checked tab's text, and passes the tab
        // index 1, 2 or 3 to setFilterText. It shows the popup only when it is not already
        // showing, anchored to rbFirst in every case.
        when (checkedId) {
            rbFirst.id -> {
                // resetTabSelected runs first so the arrows match the new check state. The next
                // line then highlights the checked tab's text even when its filter is ALL.
                resetTabSelected()
                if (rbFirst.isChecked) rbFirst.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
                if (!rbFirst.isChecked && studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.dismiss()
                }
                // setFilterText gets the index on both paths; showPopupWindow is skipped when the
                // popup is already open.
                if (studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.setFilterText(1)
                } else {
                    studyPlanDetailCategoryPopup.setFilterText(1)
                    studyPlanDetailCategoryPopup.showPopupWindow(rbFirst)
                }
            }
            // Same sequence as the first tab, using index 2.
            rbSecond.id -> {
                resetTabSelected()
                if (rbSecond.isChecked) rbSecond.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
                if (!rbSecond.isChecked && studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.dismiss()
                }
                if (studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.setFilterText(2)
                } else {
                    studyPlanDetailCategoryPopup.setFilterText(2)
                    studyPlanDetailCategoryPopup.showPopupWindow(rbFirst)
                }
            }
            // Same sequence as the first tab, using index 3.
            rbThird.id -> {
                resetTabSelected()
                if (rbThird.isChecked) rbThird.setTextColor(ResUtils.getColor(R.color.biz_task_index_indicator_end_color))
                if (!rbThird.isChecked && studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.dismiss()
                }
                if (studyPlanDetailCategoryPopup.isShowing) {
                    studyPlanDetailCategoryPopup.setFilterText(3)
                } else {
                    studyPlanDetailCategoryPopup.setFilterText(3)
                    studyPlanDetailCategoryPopup.showPopupWindow(rbFirst)
                }
            }

        }
    }
}
