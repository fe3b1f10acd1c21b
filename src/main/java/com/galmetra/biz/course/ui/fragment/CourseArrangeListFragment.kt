/*
 * Shows a paged list of study plans, filtered by a search keyword and a completion status. The
 * radio buttons set the status. The search hook sets the keyword and clears the status.
 * Pull-to-refresh and load-more change the page number. Every path ends in the presenter's
 * getListStudyPlans, called with the shared page, keyword and status fields. The results come back
 * through getListStudyPlansResult, which resets the list on page 1 and appends to it on any other
 * page.
 */
package com.galmetra.biz.course.ui.fragment

import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseArrangeListContract
import com.galmetra.biz.course.mvp.model.bean.CourseArrangeBean
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.biz.course.mvp.presenter.CourseArrangeListPresenter
import com.galmetra.biz.course.ui.UpdateRecyclerViewList
import com.galmetra.biz.course.ui.adapter.CourseArrangeListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_course_my_fragment.*

/**
 * 学习计划列表, 通过单选按钮按完成状态筛选
 */
class CourseArrangeListFragment : BaseMvpFragment<CourseArrangeListPresenter>(), CourseArrangeListContract.View, UpdateRecyclerViewList {

    // region 成员变量
    private var keyword = ""
    // An empty string means no status filter; otherwise COMPLETE or INCOMPLETE is sent to the
    // presenter.
    private var status = ""
    // 课程列表
    private val courseArrangeList by lazy { arrayListOf<CourseArrangeBean>() }
    // The adapter holds this same list instance, so clearing or adding to courseArrangeList and
    // then calling notifyDataSetChanged is enough to update the view.
    private val courseArrangeListAdapter by lazy { CourseArrangeListAdapter(courseArrangeList) }
    // 页数信息
    private val page by lazy { PageBean(1) }

    // 单选回调
    private val radioGroupListener by lazy {
        // Each button sets the status and calls filterCall(false), which keeps the current keyword
        // and restarts from page 1; rbMyForth has no branch here.
        RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                rbMyFirst.id -> {
                    status = ""
                    filterCall(false)
                }
                rbMySecond.id -> {
                    status = COMPLETE
                    filterCall(false)
                }
                rbMyThird.id -> {
                    status = INCOMPLETE
                    filterCall(false)
                }
            }
        }
    }
    // endregion

    override fun layoutId() = R.layout.biz_course_my_fragment

    override fun createPresenter() = CourseArrangeListPresenter()

    /**
     * 隐藏单选按钮区域
     */
    override fun hideRadioGroup() {
        rlCourseMyMapLabel.visibility = View.GONE
    }

    override fun startLoad() {
        mPresenter.getListStudyPlans(page, keyword, status)
    }

    override fun initView() {
        // 初始化分组单选控件
        rgMyGroup.setOnCheckedChangeListener(radioGroupListener)
        rbMyFirst.text = ResUtils.getString(R.string.biz_course_all)
        rbMySecond.text = ResUtils.getString(R.string.biz_course_state_complete)
        rbMyThird.text = ResUtils.getString(R.string.biz_course_state_incomplete)
        rbMyForth.text = ResUtils.getString(R.string.biz_course_state_complete)
        // The fourth button gets a label but stays INVISIBLE, so it keeps its space in the layout
        // without being selectable.
        rbMyForth.visibility = View.INVISIBLE

        refreshCourseMyFragment.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the returned page come back as pageNo 1, so the result
                // handler clears the list instead of appending.
                page.pageNo = 1
                mPresenter.getListStudyPlans(page, keyword, status)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is increased before the request; the result handler then appends
                // the rows, because the returned pageNo is no longer 1.
                page.pageNo++
                mPresenter.getListStudyPlans(page, keyword, status)
            }
        })

        rcCourseMyFragment.apply {
            layoutManager = LinearLayoutManager(mContext)
            setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f))
            addItemDecoration(RecycleViewDivider(SizeUtils.dp2px(10f)))
            adapter = courseArrangeListAdapter.apply {
                setEmptyView(View.inflate(mContext, R.layout.biz_course_empty_view, null))
                // The clicked item is turned into JSON and passed without a key to the detail
                // action of the biz_task component.
                setOnItemClickListener { _, _, i ->
                    CC.obtainBuilder("biz_task").setActionName("action_task_intent_task_study_plans_detail").setContext(mContext)
                        .setParamWithNoKey(GsonUtils.toJson(this@apply.getItem(i))).build().call() // 计划详情
                }
            }
        }
    }

    /**
     * 根据搜索关键词刷新列表, 并切换单选区域的显示
     *
     * @param keyword String
     */
    override fun updateRecyclerViewListAndVisibleOfRadioGroup(keyword: String) {
        // A blank or whitespace-only keyword shows the filters again and selects "all". The
        // listener is detached while check runs, so it does not fire its own request on top of
        // filterCall(true) below.
        if (StringUtils.isTrimEmpty(keyword)) {
            rlCourseMyMapLabel.visibility = View.VISIBLE
            rgMyGroup.run {
                setOnCheckedChangeListener(null)
                check(rbMyFirst.id)
                setOnCheckedChangeListener(radioGroupListener)
            }
        } else {
            rlCourseMyMapLabel.visibility = View.GONE
        }
        this.keyword = keyword

        filterCall(true)
    }

    override fun getListStudyPlansResult(studyPlansResult: PageCourses<CourseArrangeBean>) {
        val pageNo = studyPlansResult.pageNo
        val studyPlansArray = studyPlansResult.rows

        // This branch is chosen by the page number in the response, not by the fragment's own page
        // field.
        if (pageNo == 1) {
            // 如果是第一页（也就是说页面刚打开或者下拉刷新），那么重置视图
            rcCourseMyFragment.scrollToPosition(0)
            finishRefreshAnimate()
            courseArrangeList.clear()

            // The background turns white when the first page has no rows, presumably so it matches
            // the empty view.
            rcCourseMyFragment.setBackgroundColor(ResUtils.getColor(if (studyPlansArray.isNullOrEmpty()) R.color.white else R.color.biz_course_map_index_recycler_view_background))
        } else {
            // 否则的话，关闭上拉加载动画
            finishLoadMoreAnimate()
        }

        studyPlansArray?.let {
            courseArrangeList.addAll(it)
        }
        // 取消刷新动画
        finishRefreshAnimate()
        courseArrangeListAdapter.notifyDataSetChanged()

        // 判断是否还有更多数据
        refreshCourseMyFragment.setNoMoreData(studyPlansArray == null || studyPlansArray.size < page.pageSize)
    }

    override fun runRefreshAnimate() {
        refreshCourseMyFragment.autoRefreshAnimationOnly()
    }

    override fun finishRefreshAnimate() {
        refreshCourseMyFragment.finishRefresh()
    }

    override fun finishLoadMoreAnimate() {
        refreshCourseMyFragment.finishLoadMore()
    }

    /**
     * 过滤全局变量内容, 调用接口获取数据
     */
    private fun filterCall(fromSearchBar: Boolean? = null) {
        // 根据状态变换不同的操作
        when {
            // Both null (the default) and false leave the status as it is; only a call from the
            // search bar clears it.
            fromSearchBar == null -> {
                // 不过滤其他条件
            }
            fromSearchBar -> {
                // 到searchBar里面去的话, 状态传空
                status = ""
            }
            else -> {
                // 到rButton里面去的话, 继续过滤所有条件(不动)
            }
        }

        // Any change of filter restarts from page 1, so the result handler replaces the list
        // instead of adding to it.
        page.pageNo = 1
        mPresenter.getListStudyPlans(page, keyword, status)
    }

    companion object {
        const val COMPLETE = "COMPLETED"
        const val INCOMPLETE = "INCOMPLETE"
    }

}
