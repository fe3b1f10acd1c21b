/*
 * Shows a paged list of learning maps that can be filtered by completion state, sorted by newest
 * or expired, and narrowed by a keyword. Every path requests data through the presenter's
 * getListMyLeanRoadMapByCondition, passing the shared page object, the current keyword, the sort
 * flag and the completion filter. Each path sets or advances page.pageNo before it calls. The
 * result callback then reads page.pageNo to decide whether to replace the list or append to it.
 * The chosen sort index is written to SP and read back when the fragment is created.
 */
package com.galmetra.biz.course.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.course.R
import com.galmetra.biz.course.mvp.contract.CourseMapIndexListContract
import com.galmetra.biz.course.mvp.model.bean.CourseMapIndexBean
import com.galmetra.biz.course.mvp.presenter.CourseMapIndexPresenter
import com.galmetra.biz.course.ui.UpdateRecyclerViewList
import com.galmetra.biz.course.ui.adapter.CourseMapIndexListAdapter
import com.galmetra.biz.course.ui.popup.CourseMapSortPopup
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcSPUtils

import razerdp.basepopup.BasePopupWindow

/**
 * Acts as the presenter's view and also takes keyword updates through UpdateRecyclerViewList, so
 * the host can push a search term in.
 */
class CourseMapIndexFragment : BaseMvpFragment<CourseMapIndexPresenter>(), CourseMapIndexListContract.View,
    UpdateRecyclerViewList {

    /**
     * This one list backs the adapter: the result callback clears or appends to it and then
     * notifies the adapter, so it must never be replaced with a new instance.
     */
    private val courseMapList: ArrayList<CourseMapIndexBean> by lazy { arrayListOf<CourseMapIndexBean>() }

    private val courseMapIndexAdapter: CourseMapIndexListAdapter by lazy { CourseMapIndexListAdapter(courseMapList) }

    /**
     * Mutable paging state shared by all request paths; pageNo is changed in place, and the
     * response handler reads it again when results arrive.
     */
    private val page: PageBean by lazy { PageBean(1, 50) }

    // 当前选择的关键词
    private var keyword: String = ""

    /**
     * 当前所处于的“完成”分类情况
     * -null 全部 -true 完成 -false 未完成
     */
    private var isFinished: Boolean? = null

    /**
     * @property sortPopupList 排序单元弹框内容集合
     */
    private val sortPopupList: MutableList<String> by lazy {
        mutableListOf(ResUtils.getString(R.string.biz_course_map_popup_newest), ResUtils.getString(R.string.biz_course_map_popup_expired))
    }

    /**
     * @property sortIndex 排序单元选择的下标（0，最新；1，过期）
     */
    private var sortIndex: Int = TbcSPUtils.getSP().getInt(SP_COURSE_MAP_SORT_TYPE, 0)

    /**
     * @property sortPopup 排序单元弹框对象实例
     */
    private val sortPopup: CourseMapSortPopup by lazy {
        // Both listeners below style the sort header, which is highlighted while the popup is open
        // and restored when it closes, so the header always mirrors the popup's visibility.
        CourseMapSortPopup(mContext, sortPopupList).apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                // Returns the superclass result so the normal dismiss flow is not blocked after
                // the header is restored.
                override fun onBeforeDismiss(): Boolean {
                    // 恢复成未显示排序列表的状态
                    this@CourseMapIndexFragment.view!!.findViewById<TextView>(R.id.tvCourseMapSortName)
                        .setTextColor(ResUtils.getColor(R.color.gray_3))
                    this@CourseMapIndexFragment.view!!.findViewById<ImageView>(R.id.ivCourseMapSortIcon)
                        .setImageResource(R.drawable.biz_course_map_sort_default)

                    return super.onBeforeDismiss()
                }

                override fun onDismiss() {
                }
            })

            setOnPopupWindowShowListener {
                // 切换成选中显示排序列表的状态
                this@CourseMapIndexFragment.view!!.findViewById<TextView>(R.id.tvCourseMapSortName)
                    .setTextColor(ResUtils.getColor(R.color.biz_course_index_indicator_end_color))
                this@CourseMapIndexFragment.view!!.findViewById<ImageView>(R.id.ivCourseMapSortIcon)
                    .setImageResource(R.drawable.biz_course_map_sort_selected)
            }
        }
    }

    companion object {
        // SP存储键
        const val SP_COURSE_MAP_SORT_TYPE = "sp_course_map_sort_type"
    }

    // 是否按过期排序
    private fun isSortExpired(): Boolean = sortIndex == 1

    /**
     * 设置单选组监听
     * 值说明：（1，全部；2，完成；3，未完成）
     * 无论点击哪个选项都从第一页开始请求
     */
    private val radioGroupListener: RadioGroup.OnCheckedChangeListener by lazy {
        // Each branch resets pageNo to 1 because a filter change must replace the list, not append
        // a later page of a different filter.
        RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                // First button: isClear is false and the default isFinished is null, so filterCall
                // stores null, which means no completion filter.
                view!!.findViewById<RadioButton>(R.id.rbMyFirst).id -> {
                    page.pageNo = 1
                    filterCall(isClear = false)
                }
                view!!.findViewById<RadioButton>(R.id.rbMySecond).id -> {
                    page.pageNo = 1
                    filterCall(true, false)
                }
                view!!.findViewById<RadioButton>(R.id.rbMyThird).id -> {
                    page.pageNo = 1
                    filterCall(false, false)
                }
                else -> Unit
            }
        }
    }

    override fun layoutId(): Int = R.layout.biz_course_my_fragment

    override fun createPresenter(): CourseMapIndexPresenter = CourseMapIndexPresenter()

    /**
     * Called through the view contract to remove the whole filter label row from the layout.
     */
    override fun hideRadioGroup() {
        view!!.findViewById<RelativeLayout>(R.id.rlCourseMyMapLabel).visibility = View.GONE
    }

    /**
     * Initial load passes no completion state, matching the radio group's initial "all" selection.
     */
    override fun startLoad() {
        mPresenter.getListMyLeanRoadMapByCondition(page, keyword, isSortExpired())
    }

    override fun initView() {
        view!!.findViewById<RadioGroup>(R.id.rgMyGroup).setOnCheckedChangeListener(radioGroupListener)

        // 设置单选组名称内容
        view!!.findViewById<RadioButton>(R.id.rbMyFirst).text = ResUtils.getString(R.string.biz_course_all)
        view!!.findViewById<RadioButton>(R.id.rbMySecond).text = ResUtils.getString(R.string.biz_course_state_complete)
        view!!.findViewById<RadioButton>(R.id.rbMyThird).text = ResUtils.getString(R.string.biz_course_state_incomplete)
        // Given the "complete" label but kept invisible, so it still takes up layout space without
        // being selectable.
        view!!.findViewById<RadioButton>(R.id.rbMyForth).apply {
            text = ResUtils.getString(R.string.biz_course_state_complete)
            // 隐藏但保留占位
            visibility = View.INVISIBLE
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.refreshCourseMyFragment).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.pageNo = 1
                mPresenter.getListMyLeanRoadMapByCondition(page, keyword, isSortExpired(), isFinished)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before requesting, so a result arriving with pageNo above 1 is appended
                // and ends the load-more animation.
                page.pageNo++
                mPresenter.getListMyLeanRoadMapByCondition(page, keyword, isSortExpired(), isFinished)
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rcCourseMyFragment).apply {
            layoutManager = LinearLayoutManager(mContext)
            setPadding(0, 0, 0, 0)
            adapter = courseMapIndexAdapter.apply {
                setEmptyView(View.inflate(mContext, R.layout.biz_course_empty_view, null))

                setOnItemClickListener { _, view, i ->
                    val tvTag = view.findViewById<TextView>(R.id.tvBizCourseMapIndexListItemTag)

                    // A visible tag on the row marks a map the admin has disabled; such rows show
                    // a toast instead of opening the detail.
                    if (tvTag.visibility == View.VISIBLE) {
                        showToast("该学习地图已被管理员停用，\n如有疑问请联系管理员！")
                    } else {
                        // Opens the map detail through the CC component call, passing only the
                        // clicked item's projectId.
                        CC.obtainBuilder("biz_course_provider")
                            .setActionName("course_intent_map_detail")
                            .setContext(mContext)
                            .setParams(mutableMapOf("projectId" to getItem(i).projectId))
                            .build()
                            .call()
                    }
                }
            }
        }

        // 排序单元的操作显示与关闭
        view!!.findViewById<LinearLayout>(R.id.llCourseMyMapSort).run {
            visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvCourseMapSortName).text = sortPopupList[sortIndex]
            // The popup is anchored below the radio group divider and receives the current index
            // so it can mark the selected entry.
            setOnClickListener {
                sortPopup.showPopupWindow(view!!.findViewById(R.id.vDividerForRadioGroup), sortIndex) { i ->
                    view!!.findViewById<TextView>(R.id.tvCourseMapSortName).text = sortPopupList[i]

                    // 更新排序方式
                    sortIndex = i
                    // Persisted so the next fragment instance starts from the same sort through
                    // the sortIndex field initializer.
                    TbcSPUtils.getSP().put(SP_COURSE_MAP_SORT_TYPE, i)

                    // Jumps to the top before reloading page 1, since the old scroll position
                    // means nothing under a new sort.
                    view!!.findViewById<RecyclerView>(R.id.rcCourseMyFragment).scrollToPosition(0)

                    // 从第一页重新请求
                    page.pageNo = 1
                    mPresenter.getListMyLeanRoadMapByCondition(page, keyword, isSortExpired(), isFinished)
                }
            }
        }
    }

    // 更新列表与单选组的显示情况
    override fun updateRecyclerViewListAndVisibleOfRadioGroup(keyword: String) {
        // A blank or whitespace-only keyword shows the filter row again and resets it to "all"; a
        // real keyword hides the filter row.
        if (StringUtils.isTrimEmpty(keyword)) {
            view!!.findViewById<RelativeLayout>(R.id.rlCourseMyMapLabel).visibility = View.VISIBLE

            // 重置为“全部”且不触发监听
            view!!.findViewById<RadioGroup>(R.id.rgMyGroup).apply {
                // The listener is removed while checking "all" so the check does not send its own
                // request, because filterCall below already sends one.
                setOnCheckedChangeListener(null)
                check(view!!.findViewById<RadioButton>(R.id.rbMyFirst).id)
                setOnCheckedChangeListener(radioGroupListener)
            }
        } else {
            view!!.findViewById<RelativeLayout>(R.id.rlCourseMyMapLabel).visibility = View.GONE
        }

        this.keyword = keyword

        // 不传完成状态，表示默认选中（全部）
        filterCall(isClear = true)
    }

    /**
     * 统一数据请求入口
     * @param isFinished 是否完成学习地图
     * @param isClear 是否直接触发第一页查询
     */
    private fun filterCall(isFinished: Boolean? = null, isClear: Boolean? = null) {
        // Only an explicit true resets the page here; with false or null, the caller is expected
        // to have set pageNo already.
        if (null != isClear && isClear) page.pageNo = 1

        // Maps the inputs to the stored filter: isClear true gives null, false gives the passed
        // isFinished, and null gives null, so filterCall(true, false) stores true.
        this.isFinished = isClear?.let { if (it) null else isFinished }

        mPresenter.getListMyLeanRoadMapByCondition(page, keyword, isSortExpired(), this.isFinished)
    }

    /**
     * Handles every response no matter which path requested it, so the branch depends only on
     * page.pageNo at the time the response arrives.
     */
    override fun getListMyLeanRoadMapByConditionResult(mapIndexList: List<CourseMapIndexBean>?) {
        when (page.pageNo) {
            // Page 1 means a fresh query: scroll to the top and drop the old rows before the new
            // ones are added.
            1 -> {
                view!!.findViewById<RecyclerView>(R.id.rcCourseMyFragment).scrollToPosition(0)
                finishRefreshAnimate()
                courseMapList.clear()
            }
            else -> finishLoadMoreAnimate()
        }

        // A null result adds nothing; on page 1 the list has already been cleared, so the empty
        // view shows.
        mapIndexList?.let { courseMapList.addAll(it) }

        // Called on every response, including load-more pages, so the refresh indicator never
        // stays stuck.
        finishRefreshAnimate()
        // A null list or fewer than 50 rows (the same 50 used to build page) marks the end; for
        // example, 37 rows stop further load-more, while exactly 50 allow another page.
        courseMapIndexAdapter.notifyDataSetChanged()

        // 没有提供集合或者集合个数小于50则提示加载完毕，无更多数据
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshCourseMyFragment).setNoMoreData(
            null == mapIndexList || mapIndexList.size < 50
        )
    }

    /**
     * Plays the refresh header animation alone, so a presenter can show loading without firing
     * onRefresh.
     */
    override fun runRefreshAnimate() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshCourseMyFragment).autoRefreshAnimationOnly()
    }

    override fun finishRefreshAnimate() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshCourseMyFragment).finishRefresh()
    }

    override fun finishLoadMoreAnimate() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshCourseMyFragment).finishLoadMore()
    }
}
