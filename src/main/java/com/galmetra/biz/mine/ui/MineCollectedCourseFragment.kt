/*
 * Shows the user's collected courses as a paged pull-to-refresh list, and offers an edit mode
 * where courses are picked and removed from the collection after a confirm dialog. The refresh and
 * load-more callbacks set the page number and ask the presenter for data. The presenter answers
 * through showMyCollectedCourses, which replaces the list on page 1 and appends to it otherwise.
 * Selection is kept in two places that must stay in step: the adapter's per-item selected flags
 * and selectedCollectionList. mIsAllSelected is derived from these two, and every selection change
 * ends by refreshing the labels on the two bottom buttons.
 */
package com.galmetra.biz.mine.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.contract.MineCollectedCoursesContract
import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.biz.mine.mvp.presenter.MineCollectedCoursesPresenter
import com.galmetra.biz.mine.ui.adapter.MineCollectedCourseListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_mine_user_collections_list_fragment.*

/**
 * @Description : 课程收藏 Fragment
 */
class MineCollectedCourseFragment : BaseMvpFragment<MineCollectedCoursesPresenter>(), MineCollectedCoursesContract.View {

    /** 页码 */
    private val page by lazy {
        // Starts at page 1. The listeners change pageNo, and showMyCollectedCourses reads it to
        // choose between replacing and appending. That method also compares the result size with
        // pageSize.
        PageBean(1)
    }

    /** 已收藏课程集合 */
    private val collectedCourseList: ArrayList<ElsCourseBean> by lazy { arrayListOf<ElsCourseBean>() }

    /** 已收藏课程适配器 */
    private val collectedCoursesAdapter by lazy {
        // Receives collectedCourseList; showMyCollectedCourses changes that list and then calls
        // notifyDataSetChanged on this adapter.
        MineCollectedCourseListAdapter(collectedCourseList)
    }

    /** 当前被选中的课程收藏集合 */
    private val selectedCollectionList: ArrayList<ElsCourseBean> by lazy {
        // Holds the items whose selected flag is set in the adapter. Its size drives the
        // delete-button count and the all-selected check.
        arrayListOf<ElsCourseBean>()
    }

    /** 编辑模式 */
    var mIsEditMode = false
    /** 全选选择是否被选中 */
    var mIsAllSelected = false

    /**
     * @Description 获取承载的Presenter
     */
    override fun createPresenter(): MineCollectedCoursesPresenter {
        return MineCollectedCoursesPresenter()
    }

    /**
     * @Description : 获取布局ID
     */
    override fun layoutId(): Int {
        return R.layout.biz_mine_user_collections_list_fragment
    }

    /**
     * @Description : 边边角角view 的初始化
     */
    override fun initView() {

        refreshMineCollectionListLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The page number is advanced before the request, so the result is read as a later
                // page and appended.
                page.pageNo++
                mPresenter.getMyCollectionCourse(page)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Going back to page 1 makes showMyCollectedCourses clear both the list and the
                // selection.
                page.pageNo = 1
                mPresenter.getMyCollectionCourse(page)
            }
        })

        rvMineCollectionList.layoutManager = LinearLayoutManager(mContext)
        rvMineCollectionList.addItemDecoration(RecycleViewDivider())
        val emptyView = View.inflate(mContext, R.layout.app_empty_view, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        collectedCoursesAdapter.setEmptyView(emptyView)

        rvMineCollectionList.adapter = collectedCoursesAdapter.apply {
            // Tapping an item means different things by mode: outside edit mode it opens the
            // course detail, inside edit mode it toggles selection.
            this.setOnItemClickListener{ adapter, view, position ->
                val collectedCourseBean = getItem(position)
                // Reads the adapter's edit flag, not the fragment's. setEditMode sets both of
                // them.
                if (collectedCoursesAdapter.mIsEditMode) {
                    // The flag in the adapter and selectedCollectionList are toggled together.
                    // Example: with 3 items and 2 selected, tapping the third makes the size 3,
                    // which equals the item count, so the all-select button switches to its cancel
                    // text.
                    if (collectedCourseBean.isSelected) {
                        removeSelectedById(collectedCourseBean.id)
                        notifyDataSetChanged()
                        selectedCollectionList.remove(collectedCourseBean)
                    } else {
                        setSelectedById(collectedCourseBean.id)
                        notifyDataSetChanged()
                        selectedCollectionList.add(collectedCourseBean)
                    }

                    checkIsAllSelected()
                    updateAllSelectBtnText()
                    updateDeleteBtn()
                } else {
                    // The tapped course is serialized to JSON and passed, without a key, to the
                    // component action that opens its detail.
                    CC.obtainBuilder("biz_mine_provide")
                            .setActionName("mine_open_collected_course_detail_provide")
                            .setContext(mContext)
                            .setParamWithNoKey(GsonUtils.toJson(collectedCourseBean))
                            .build()
                            .call()
                }
            }
        }

        // The bottom bar starts hidden unless edit mode was already on when the view was built.
        rlMineCollectionEditBottom?.apply {
            visibility = if (mIsEditMode) View.VISIBLE else View.GONE
        }

        updateDeleteBtn()
        updateAllSelectBtnText()

        tvMineCollectionAllSelect.setOnClickListener {
            // Flips the current state and then applies it to the adapter and the list.
            mIsAllSelected  = !mIsAllSelected
            setAllSelectMode(mIsAllSelected)
        }

        tvMineCollectionCancelSelect.setOnClickListener {
            // With no data this shows a toast. With data but nothing selected it does nothing.
            // Only a non-empty selection opens the confirm dialog.
            if(collectedCoursesAdapter.data.isNotEmpty()) {
                if (selectedCollectionList.isNotEmpty()) { showConfirmDialog() }
            } else {
                showToast(ResUtils.getString(R.string.biz_mine_sys_empty_data_tip))
            }
        }
    }

    // Selecting all copies every adapter item into selectedCollectionList; deselecting all empties
    // it. The button labels are updated afterwards in both cases.
    private fun setAllSelectMode(isAllSelected: Boolean){
        if (isAllSelected) {
            collectedCoursesAdapter.apply {
                setAllSelected()
                notifyDataSetChanged()
            }
            selectedCollectionList.apply {
                clear()
                addAll(collectedCoursesAdapter.data)
            }
            mIsAllSelected = true
        } else {
            collectedCoursesAdapter.apply {
                removeAllSelected()
                notifyDataSetChanged()
            }
            selectedCollectionList.apply {
                clear()
            }
            mIsAllSelected = false
        }
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    private fun updateAllSelectBtnText(){
        if(tvMineCollectionAllSelect != null){
            if(mIsAllSelected){ tvMineCollectionAllSelect?.text = ResUtils.getString(R.string.biz_mine_cancel_select_all) }
            else { tvMineCollectionAllSelect?.text = ResUtils.getString(R.string.biz_mine_all_select) }
        }
    }

    private fun updateDeleteBtn(){
        if(tvMineCollectionCancelSelect != null){
            // Example: 2 selected courses give the base label followed by "(2)"; none selected
            // gives the bare label.
            val count = selectedCollectionList.size
            if(count == 0){
                tvMineCollectionCancelSelect?.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)
            }else{
                tvMineCollectionCancelSelect?.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)+"("+count+")"
            }
        }
    }

    /**
     * @Description : 通知View层开始加载数据,一般在初始化数据后，告知View层数据以及数据被加载完成，触发页面显示逻辑
     */
    override fun startLoad() {
        // autoRefresh fires onRefresh, so the first load takes the same page-1 path as a
        // pull-down.
        refreshMineCollectionListLayout.autoRefresh()
    }

    override fun showMyCollectedCourses(elsCourseList: MutableList<ElsCourseBean>?) {
        // Page 1 replaces the list and drops the selection, because the previously selected items
        // may no longer be present.
        if (page.pageNo == 1) {
            refreshMineCollectionListLayout.finishRefresh()
            collectedCourseList.clear()
            initSelectedData()
        } else {
            refreshMineCollectionListLayout.finishLoadMore()
        }
        if (elsCourseList != null) {
            collectedCourseList.addAll(elsCourseList)
        }
        collectedCoursesAdapter.notifyDataSetChanged()
        // Example: with a pageSize of 10, a result of 7 items, or a null result, turns off further
        // loading.
        refreshMineCollectionListLayout.setNoMoreData(elsCourseList == null || elsCourseList.size < page.pageSize)
    }

    override fun refreshCollectedCourses() {
        refreshMineCollectionListLayout.autoRefresh()
    }

    private fun checkIsAllSelected(){
        // All are selected exactly when the selection count equals the adapter's item count.
        mIsAllSelected = selectedCollectionList.size == collectedCoursesAdapter.itemCount
    }

    // Switching edit mode in either direction clears the selection and resets the all-selected
    // state.
    fun setEditMode(isEdit : Boolean){
        mIsEditMode = isEdit
        rlMineCollectionEditBottom?.apply {
            visibility = if (mIsEditMode) View.VISIBLE else View.GONE
        }

        collectedCoursesAdapter.setEditMode(isEdit)
        collectedCoursesAdapter.notifyDataSetChanged()
        initSelectedData()
    }

    private fun initSelectedData(){
        selectedCollectionList.clear()
        mIsAllSelected = false
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    private fun showConfirmDialog() {
        MaterialDialogUtils(mContext)
                .message(R.string.biz_mine_collocation_confrim_dialog_content)
                .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)) {
                    // Hands the live selectedCollectionList to the presenter.
                    mPresenter.cancelCollection(selectedCollectionList)
                }
                .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
                .show()
    }

}
