/*
 * Lists study plans page by page. The refresh layout's pull and load-more callbacks set the shared
 * page number and ask the presenter for that page. getStudyPlansResult then replaces the list on
 * page 1 or appends to it on later pages. startLoad starts an automatic refresh, so the first
 * request takes the same path as a manual pull. Tapping an item opens its detail screen with the
 * plan id and name as extras.
 */
package com.galmetra.biz.task.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.StudyPlansContract
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.biz.task.mvp.presenter.StudyPlansPresenter
import com.galmetra.biz.task.ui.adapter.TaskStudyPlansAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_task_study_plans_activity.*

class TaskStudyPlansActivity : BaseMvpActivity<StudyPlansPresenter>(), StudyPlansContract.View {

    // Extra keys under which a tapped item's plan id and plan name are put on the detail screen's
    // intent.
    companion object {
        const val STUDY_PLAN_ID = "study_plan_id"
        const val ACTIONBAR_TITLE = "actionbar_title"
    }

    private val studyPlanList by lazy { ArrayList<StudyPlansBean>() }
    private val studyPlanAdapter by lazy { TaskStudyPlansAdapter(studyPlanList) }
    // Page state shared by both callbacks and the result handler; getStudyPlansResult reads pageNo
    // back, so it has to still match the page that was requested when the result arrives.
    private val page by lazy { PageBean(1) }

    override fun layoutId() = R.layout.biz_task_study_plans_activity

    override fun createPresenter() = StudyPlansPresenter()

    // An empty or null first page finishes the activity but still falls through to reset the refresh
    // state below.
    override fun getStudyPlansResult(list: List<StudyPlansBean>?) {
        if (page.pageNo == 1 && (list == null || list.isEmpty())) {
            finish()
        }
        if (page.pageNo == 1) {
            refreshTaskStudyPlansLayout.finishRefresh()
            studyPlanList.clear()
        } else {
            refreshTaskStudyPlansLayout.finishLoadMore()
        }

        list?.let { studyPlanList.addAll(list) }
        studyPlanAdapter.notifyDataSetChanged()

        // A short page marks the end: if pageSize were 10, a result of 7 items would turn
        // load-more off, and a null list does the same.
        refreshTaskStudyPlansLayout.setNoMoreData(list == null || list.size < page.pageSize)
    }

    override fun initView() {
        ivTaskStudyPlansBack.setOnClickListener { onBackPressedSupport() }
        refreshTaskStudyPlansLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.pageNo = 1
                mPresenter.getStudyPlans(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances to the next page, e.g. from 2 to 3, so the result handler appends
                // instead of clearing.
                page.pageNo = page.pageNo.plus(1)
                mPresenter.getStudyPlans(page)
            }
        })
        rvTaskStudyPlansList.layoutManager = LinearLayoutManager(mContext)
        rvTaskStudyPlansList.addItemDecoration(RecycleViewDivider(SizeUtils.dp2px(10f)))
        rvTaskStudyPlansList.adapter = studyPlanAdapter.apply {
            // position indexes studyPlanList directly, the same list the adapter was built on, so
            // rows and data stay aligned.
            setOnItemClickListener { _, _, position ->
                startActivity(Intent(this@TaskStudyPlansActivity, TaskStudyPlansDetailActivity::class.java).apply {
                    putExtra(STUDY_PLAN_ID, studyPlanList[position].planId)
                    putExtra(ACTIONBAR_TITLE, studyPlanList[position].planName)
                })
            }
        }
    }

    override fun startLoad() {
        refreshTaskStudyPlansLayout.autoRefresh()
    }

}
