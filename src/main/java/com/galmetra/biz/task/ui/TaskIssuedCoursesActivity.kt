/*
 * Screen that lists the courses issued under one study plan, paged through a pull-to-refresh
 * layout. Refresh and load-more set the shared page number and ask the presenter for that page.
 * The presenter calls back getPlanCourseListResult, which replaces or appends rows and closes the
 * matching refresh state. startLoad begins this by triggering an automatic refresh.
 */
package com.galmetra.biz.task.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.IssuedCoursesContract
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesBean
import com.galmetra.biz.task.mvp.presenter.IssuedCoursesPresenter
import com.galmetra.biz.task.ui.adapter.TaskIssuedCoursesAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_task_issued_courses_activity.*

class TaskIssuedCoursesActivity : BaseMvpActivity<IssuedCoursesPresenter>(), IssuedCoursesContract.View {

    private val issuedCoursesList: ArrayList<IssuedCoursesBean> by lazy { ArrayList<IssuedCoursesBean>() }
    // The adapter holds this same list instance, so the rows change by clearing or adding to it
    // and then notifying the adapter.
    private val issuedCourseAdapter: TaskIssuedCoursesAdapter by lazy { TaskIssuedCoursesAdapter(issuedCoursesList) }
    private val studyPlanId: String? by lazy { intent.getStringExtra("study_plan_id") }
    private val actionBarTitle: String? by lazy { intent.getStringExtra("actionbar_title") }
    // Both listeners and the result handler share one mutable page object. The result branch reads
    // pageNo as it stands when the response arrives.
    private val page: PageBean by lazy { PageBean(1) }

    override fun layoutId() = R.layout.biz_task_issued_courses_activity

    override fun createPresenter() = IssuedCoursesPresenter()

    override fun initView() {
        ivTaskIssuedCoursesBack.setOnClickListener { onBackPressedSupport() }
        tvTaskIssuedCoursesTitle.text = actionBarTitle
        refreshTaskIssuedCoursesLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.pageNo = 1
                mPresenter.getPlanCourseList(page, studyPlanId ?: "")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before the request, so the first load-more after a refresh asks for
                // page 2.
                page.pageNo++
                mPresenter.getPlanCourseList(page, studyPlanId ?: "")
            }
        })
        rvTaskIssuedCoursesList.layoutManager = LinearLayoutManager(mContext)
        rvTaskIssuedCoursesList.addItemDecoration(RecycleViewDivider())
        rvTaskIssuedCoursesList.adapter = issuedCourseAdapter.also {
            it.setOnItemClickListener { _, _, _ -> }
        }
    }

    override fun startLoad() {
        refreshTaskIssuedCoursesLayout.autoRefresh()
    }

    override fun getPlanCourseListResult(list: List<IssuedCoursesBean>?) {
        // Page 1 means a refresh was answered, so the old rows are dropped and replaced. Any later
        // page is appended instead.
        if (page.pageNo == 1) {
            refreshTaskIssuedCoursesLayout.finishRefresh()
            issuedCoursesList.clear()
            list?.let { issuedCoursesList.addAll(it) }
        } else {
            refreshTaskIssuedCoursesLayout.finishLoadMore()
            list?.let { issuedCoursesList.addAll(it) }
        }
        issuedCourseAdapter.notifyDataSetChanged()
        // Turns load-more off when the page comes back short. With a pageSize of 10, a null result
        // or 7 rows ends paging, while 10 rows keeps it on.
        refreshTaskIssuedCoursesLayout.setNoMoreData(list == null || list.size < page.pageSize)
    }
}
