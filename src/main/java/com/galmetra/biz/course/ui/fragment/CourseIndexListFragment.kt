/*
 * Shows the courses of one first-level category, given in the fragment arguments, as a horizontal
 * strip of second-level categories above a paged list with pull-to-refresh. Loading starts by
 * asking the presenter for the second-level categories. Their result rebuilds the strip and
 * selects the first entry, which clears the list and requests page 1. Refresh and load-more
 * gestures go through the same request method. The presenter's course result updates the shared
 * page number, ends the gesture and fills the list.
 */
package com.galmetra.biz.course.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseIndexListContract
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.model.bean.CourseListBean
import com.galmetra.biz.course.mvp.presenter.CourseIndexListPresenter
import com.galmetra.biz.course.ui.adapter.CourseIndexExpandAdapter
import com.galmetra.biz.course.ui.adapter.CourseIndexListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_course_index_fragment.*

/**
 * Description:课程列表模块 - 课程列表
 *
 */
class CourseIndexListFragment : BaseMvpFragment<CourseIndexListPresenter>(), CourseIndexListContract.View {

    override fun layoutId(): Int {
        return R.layout.biz_course_index_fragment
    }

    override fun createPresenter(): CourseIndexListPresenter {
        return CourseIndexListPresenter()
    }

    companion object {
        /**
         * REQUEST_REFRESH makes requestCourseListData reset the page to 1. REQUEST_LOAD_MORE makes
         * it add one to the current page.
         */
        private const val REQUEST_REFRESH = 0X0000
        private const val REQUEST_LOAD_MORE = 0X0001
    }

    /**
     * 当前二级分类目录
     */
    private var currentListId: String? = null

    // Limits the request type parameter to the two constants above. The check is only made against
    // source code, because of the SOURCE retention.
    @IntDef(value = [REQUEST_REFRESH, REQUEST_LOAD_MORE])
    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestType

    /**
     * 课程列表适配器
     */
    private val listAdapter: CourseIndexListAdapter by lazy { CourseIndexListAdapter(listData) }
    /**
     * 列表数据
     */
    private val listData: ArrayList<CourseListBean.CourseListDetail> by lazy { arrayListOf<CourseListBean.CourseListDetail>() }

    /**
     * 二级分类目录
     */
    private val secondarySortData: ArrayList<CourseIndicatorBean> by lazy { arrayListOf<CourseIndicatorBean>() }
    /**
     * 二级分类目录适配器
     */
    private val rcExpandAdapter: CourseIndexExpandAdapter by lazy { CourseIndexExpandAdapter(secondarySortData) }
    /**
     * 课程列表页码
     */
    private var courseListPageNo = 1

    /**
     * 1级分类目录信息
     */
    private val primarySortBean: CourseIndicatorBean by lazy { CourseIndicatorBean() }

    override fun initView() {

        rcCourseIndexFragment.layoutManager = LinearLayoutManager(mContext)
        rcCourseIndexFragment.addItemDecoration(RecycleViewDivider())
        // The adapter wraps listData, so rows are changed through listData and then announced with
        // notifyDataSetChanged. A tap reads the course id from the adapter's data at the tapped
        // position and passes it as a parameter to the detail action through CC.
        rcCourseIndexFragment.adapter = listAdapter.also {
            //设置列表无数据时无内容页面
            it.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.biz_course_index_list_have_no_data,
                    rcCourseIndexFragment, false))
            //点击进入Item详情
            it.setOnItemClickListener { _, _, position ->
                CC.obtainBuilder("biz_course_provider")
                    .setActionName("course_intent_els_detail")
                    .setContext(mContext)
                    .setParams(mapOf("course_param_id" to listAdapter.data[position].id))
                    .build()
                    .call()
            }
        }

        rcCourseIndexExpand.layoutManager = LinearLayoutManager(mContext).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        // Tapping a category chip reselects it, which clears the current rows and requests page 1
        // of that category.
        rcCourseIndexExpand.adapter = rcExpandAdapter.also {
            it.setOnItemClickListener { _, _, position ->
                selectSecondarySortPosition(position)
            }
        }


        refreshCourseIndexFragment.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestCourseListData(REQUEST_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestCourseListData(REQUEST_LOAD_MORE)
            }

        })
    }

    override fun startLoad() {
        // Runs with the categoryId read from the arguments in onCreate.
        mPresenter.getSecondarySortList(primarySortBean.categoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            primarySortBean.categoryId = it.getString("categoryId", "")
            primarySortBean.categoryName = it.getString("categoryName", "")
        }

        // getString falls back to "" when a key is absent, so a missing id or name leads to
        // leaving the page.
        if (primarySortBean.categoryId == "" || primarySortBean.categoryName =="") {
            onBackPressedSupport()
        }

    }

    /**
     * 获取二级分类目录结果
     */
    override fun getSecondarySortListResult(list: List<CourseIndicatorBean>) {
        //如果无二级分类目录则不显示分类目录视图
        rcCourseIndexExpand.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        secondarySortData.clear()
        // The "all" entry carries the first-level category id and sits at index 0, so the default
        // selection lists the whole first-level category. Visibility is decided before this entry
        // is added, so the strip stays hidden when the server returns no subcategories.
        secondarySortData.add(
            CourseIndicatorBean(primarySortBean.categoryId,
        ResUtils.getString(R.string.biz_course_all))
        )
        secondarySortData.addAll(list)
        rcExpandAdapter.notifyDataSetChanged()
        selectSecondarySortPosition()
    }

    /**
     * 获取课程列表结果
     */
    override fun getCourseListResult(result: CourseListBean?) {
        // With no result, the page number tells which gesture to end. Page 1 means a refresh, and
        // any later page means a load-more.
        if (result == null) {
            if (courseListPageNo == 1) {
                refreshCourseIndexFragment.finishRefreshWithNoMoreData()
            } else {
                refreshCourseIndexFragment.finishLoadMoreWithNoMoreData()
            }
        } else {
            // The page number is taken from the server, so paging continues from it. For example,
            // if pageNo comes back as 3, the next load-more asks for page 4.
            courseListPageNo = result.pageNo
            if (courseListPageNo == 1) {
                if (result.hasNext) {
                    refreshCourseIndexFragment.finishRefresh()
                } else {
                    refreshCourseIndexFragment.finishRefreshWithNoMoreData()
                }
                // Page 1 replaces the rows. Every later page is appended after the existing rows.
                listData.clear()
            } else {
                if (result.hasNext) {
                    refreshCourseIndexFragment.finishLoadMore()
                } else {
                    refreshCourseIndexFragment.finishLoadMoreWithNoMoreData()
                }
            }
            listData.addAll(result.rows)
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选中二级分类目录
     * @param position 位置
     */
    private fun selectSecondarySortPosition(position: Int = 0) {
        rcExpandAdapter.selectPosition(position)
        rcExpandAdapter.notifyDataSetChanged()
        // Rows of the previous category are cleared before the new request, so they are not shown
        // under the new selection.
        listData.clear()
        listAdapter.notifyDataSetChanged()
        // The position must index secondarySortData. The default 0 is the "all" entry, which every
        // category result inserts first.
        currentListId = secondarySortData[position].categoryId
        refreshCourseIndexFragment.autoRefreshAnimationOnly()
        requestCourseListData()
    }

    /**
     * 请求课程列表
     */
    private fun requestCourseListData(@RequestType type: Int = REQUEST_REFRESH) {
        // No category has been chosen yet, so the gesture is only ended and no request is made.
        if (currentListId == null) {
            if (type == REQUEST_REFRESH) {
                refreshCourseIndexFragment.finishRefresh()
            } else {
                refreshCourseIndexFragment.finishLoadMore()
            }
        } else {
            if (type == REQUEST_REFRESH) {
                // A refresh always restarts at page 1. A load-more requests the page after the
                // last one the server reported.
                courseListPageNo = 1
            } else {
                courseListPageNo += 1
            }
            mPresenter.getCourseList(currentListId!!, courseListPageNo)
        }
    }
}
