/*
 * Shows a paged list of self-chosen courses, filtered by a four-button study-status group and by a
 * keyword pushed in from a search bar. Every request goes through the presenter's
 * getMyStudyCourseList with the same page, queryCondition and keyword objects, and results come
 * back in getMyStudyCourseListResult. Pull-to-refresh resets pageNo to 1, load-more increments it,
 * and tab or search changes go through filterCall, which resets the page and rewrites the status
 * first. Tapping a row hands that course as JSON to another component through CC.
 */
package com.galmetra.biz.course.ui.fragment

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseSelfChooseListContract
import com.galmetra.biz.course.mvp.model.bean.CourseInfo
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.biz.course.mvp.model.bean.QueryCondition
import com.galmetra.biz.course.mvp.presenter.CourseSelfChoosePresenter
import com.galmetra.biz.course.ui.UpdateRecyclerViewList
import com.galmetra.biz.course.ui.adapter.TaskItemImageTextAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_course_my_fragment.*

class CourseSelfChooseListFragment : BaseMvpFragment<CourseSelfChoosePresenter>(), CourseSelfChooseListContract.View,
    UpdateRecyclerViewList {

    // Sent with every request and replaced only by updateRecyclerViewListAndVisibleOfRadioGroup.
    private var keyword = ""
    // Shared and mutated in place; filterCall overwrites courseStatus before each filtered or
    // searched load.
    private val queryCondition by lazy { QueryCondition("SELF") }
    private val courseInfoList by lazy { arrayListOf<CourseInfo>() }
    // The adapter wraps the same list instance, so clearing or adding to courseInfoList and then
    // calling notifyDataSetChanged is what updates the view.
    private val courseIndexListAdapter by lazy { TaskItemImageTextAdapter(courseInfoList) }
    // One PageBean shared by refresh, load-more and filters; its pageNo is changed in place and
    // its pageSize decides when paging stops.
    private val page: PageBean by lazy { PageBean(1) }

    private val radioGroupListener by lazy {
        // Each button maps to a comma-joined status string; fromSearchBar is false so filterCall
        // keeps that status.
        RadioGroup.OnCheckedChangeListener { group, i ->
            when (i) {
                rbMyFirst.id -> {
                    filterCall(ALL_STUDY, false)
                }
                rbMySecond.id -> {
                    filterCall(NOT_STUDY, false)
                }
                rbMyThird.id -> {
                    filterCall(HAS_EXPIRED, false)
                }
                rbMyForth.id -> {
                    filterCall(HAS_ENDED, false)
                }
            }
        }
    }

    companion object {
        const val NOT_STUDY = "NOT_STARTED"  //学习时间未开始
        /**
         * Covers two statuses, STUDY and HAS_EXPIRED, under the in-progress tab.
         */
        const val HAS_EXPIRED = "STUDY,HAS_EXPIRED"  //进行中
        const val HAS_ENDED = "HAS_ENDED"  //已学完
        const val ALL_STUDY = "STUDY,NOT_STARTED,HAS_EXPIRED,HAS_ENDED" //全部
    }

    override fun layoutId(): Int {
        return R.layout.biz_course_my_fragment
    }

    override fun createPresenter(): CourseSelfChoosePresenter {
        return CourseSelfChoosePresenter()
    }

    /** 隐藏一级选项卡 */
    override fun hideRadioGroup() {
        rlCourseMyMapLabel.visibility = View.GONE
    }

    override fun initView() {
        rgMyGroup.setOnCheckedChangeListener(radioGroupListener)
        rbMyFirst.text = ResUtils.getString(R.string.biz_course_all)
        rbMySecond.text = ResUtils.getString(R.string.biz_course_not_learn)
        rbMyThird.text = ResUtils.getString(R.string.biz_course_in_progress)
        rbMyForth.text = ResUtils.getString(R.string.biz_course_state_complete)
        refreshCourseMyFragment.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.pageNo = 1
                mPresenter.getMyStudyCourseList(page, queryCondition, keyword)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so the next load asks for the following page.
                page.pageNo++
                mPresenter.getMyStudyCourseList(page, queryCondition, keyword)
            }
        })
        rcCourseMyFragment.layoutManager = LinearLayoutManager(mContext)
        rcCourseMyFragment.addItemDecoration(RecycleViewDivider())
        val emptyView = View.inflate(mContext, R.layout.biz_course_empty_view, null)
        courseIndexListAdapter.setEmptyView(emptyView)
        // The tapped item is serialized to JSON and passed as the unnamed parameter of the
        // task_click_course_detail_provide action.
        courseIndexListAdapter.setOnItemClickListener { _, _, position ->
            CC.obtainBuilder("biz_task_provide")
                .setActionName("task_click_course_detail_provide")
                .setContext(mContext)
                .setParamWithNoKey(GsonUtils.toJson(courseIndexListAdapter.getItem(position)))
                .build()
                .call()
        }
        rcCourseMyFragment.adapter = courseIndexListAdapter
    }

    override fun startLoad() {
        mPresenter.getMyStudyCourseList(page, queryCondition, keyword)
    }

    override fun getMyStudyCourseListResult(pageResult: PageCourses<CourseInfo>) {
        // A first page replaces the list and scrolls to the top; any later page, e.g. pageNo 3, is
        // appended.
        if (pageResult.pageNo == 1){
            rcCourseMyFragment.scrollToPosition(0)
            finishRefreshAnimate()
            courseInfoList.clear()
        } else {
            finishLoadMoreAnimate()
        }
        pageResult.rows?.apply {
            courseInfoList.addAll(this)
        }
        // Runs for every page, so the refresh indicator is also stopped after a load-more.
        finishRefreshAnimate()
        courseIndexListAdapter.notifyDataSetChanged()
        // With pageSize 10, a reply of 7 rows or no rows disables further load-more; exactly 10
        // rows leaves it on.
        refreshCourseMyFragment.setNoMoreData(pageResult.rows == null || pageResult.rows!!.size < page.pageSize)
    }

    override fun updateRecyclerViewListAndVisibleOfRadioGroup(keyword: String) {
        if (StringUtils.isTrimEmpty(keyword)) {
            rlCourseMyMapLabel.visibility = View.VISIBLE
            rgMyGroup.apply {
                // Detached while checking the first button so check() does not fire filterCall,
                // which would duplicate the request made below.
                setOnCheckedChangeListener(null)
                check(rbMyFirst.id)
                setOnCheckedChangeListener(radioGroupListener)
            }
        } else {
            rlCourseMyMapLabel.visibility = View.GONE
        }
        this.keyword = keyword
        // A search always clears courseStatus, so results ignore whichever tab was selected.
        filterCall(fromSearchBar = true)
    }

    override fun runRefreshAnimate() {
        refreshCourseMyFragment.autoRefreshAnimationOnly()
    }

    private fun filterCall(studyStatus: String? = null, fromSearchBar: Boolean? = null) {
        mPresenter.also {
            page.pageNo = 1
            // true or null give null, only false keeps studyStatus; filterCall(NOT_STUDY, false)
            // sends NOT_STARTED.
            queryCondition.courseStatus = when (fromSearchBar) {
                true -> null
                false -> studyStatus
                else -> null
            }
            it.getMyStudyCourseList(page, queryCondition, keyword)
        }
    }

    override fun finishRefreshAnimate() {
        refreshCourseMyFragment.finishRefresh()
    }

    override fun finishLoadMoreAnimate() {
        refreshCourseMyFragment.finishLoadMore()
    }
}
