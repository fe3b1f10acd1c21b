/*
 * Shows the user's collected Q&A items in a paged list with pull-to-refresh, and an edit mode for
 * choosing items to uncollect. The refresh layout's refresh and load-more callbacks set
 * page.pageNo and ask the presenter for that page. The presenter answers through
 * showMyCollectedQuestions, which replaces or extends the list the adapter shows. In edit mode,
 * each tap toggles selection in both the adapter (by questionId) and selectedCollectionList, and
 * then the all-select flag and both bottom button labels are recomputed. The delete button opens a
 * confirmation that hands the selected items to the presenter, and refreshCollectedQuestions
 * reloads the list from page one.
 */
package com.galmetra.biz.mine.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.contract.MineCollectedQasContract
import com.galmetra.biz.mine.mvp.model.bean.QaBean
import com.galmetra.biz.mine.mvp.presenter.MineCollectedQasPresenter
import com.galmetra.biz.mine.ui.adapter.MineCollectedQaListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

class MineCollectedQaFragment :
    BaseMvpFragment<MineCollectedQasPresenter>(),
    MineCollectedQasContract.View {

    /**
     * Shared paging state: the listeners change pageNo, and showMyCollectedQuestions reads pageNo
     * to choose between replacing and appending, and pageSize to detect the last page.
     */
    private val page: PageBean by lazy { PageBean(pageNo = 1) }
    private val collectedQuestionList: ArrayList<QaBean> by lazy { arrayListOf<QaBean>() }
    /**
     * The adapter is built over collectedQuestionList, and showMyCollectedQuestions edits that
     * list and then only notifies the adapter.
     */
    private val collectedQaAdapter: MineCollectedQaListAdapter by lazy { MineCollectedQaListAdapter(collectedQuestionList) }
    /**
     * Selection is held twice, as adapter flags and in this list, and each handler updates both.
     * Its size drives the delete label and the all-selected check.
     */
    private val selectedCollectionList: ArrayList<QaBean> by lazy { arrayListOf<QaBean>() }

    // 是否全选
    var mIsAllSelected: Boolean = false
    // 是否为管理模式
    var mIsEditMode: Boolean = false

    override fun createPresenter(): MineCollectedQasPresenter? {
        return MineCollectedQasPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_mine_user_collections_list_fragment
    }

    override fun initView() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes showMyCollectedQuestions clear the list and the
                // selection instead of appending.
                page.pageNo = 1
                mPresenter.getMyCollectionQuestions(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is raised before the request, so the reply is treated as a later page and
                // appended.
                page.pageNo++
                mPresenter.getMyCollectionQuestions(page)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.rvMineCollectionList).layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.rvMineCollectionList).addItemDecoration(RecycleViewDivider())
        // The empty view is inflated without a parent, so it gets MATCH_PARENT params set
        // explicitly.
        val emptyView = View.inflate(mContext, R.layout.app_empty_view, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        collectedQaAdapter.setEmptyView(emptyView)
        view!!.findViewById<RecyclerView>(R.id.rvMineCollectionList).adapter = collectedQaAdapter.apply {
            setOnItemClickListener { _, _, position ->
                var collection = (this.getItem(position))
                // In edit mode a tap toggles the item's selection, and otherwise it opens the
                // item's detail.
                if (collectedQaAdapter.mIsEditMode) {
                    if (collection.isSelected) {
                        collectedQaAdapter.removeSelectedById(collection.questionId)
                        collectedQaAdapter.notifyDataSetChanged()
                        // Removes the first element equal to the tapped item.
                        selectedCollectionList.remove(collection)
                    } else {
                        collectedQaAdapter.setSelectedById(collection.questionId)
                        collectedQaAdapter.notifyDataSetChanged()
                        selectedCollectionList.add(collection)
                    }
                    // The all-selected flag must be recomputed before updateAllSelectBtnText,
                    // which reads it.
                    checkIsAllSelected()
                    updateAllSelectBtnText()
                    updateDeleteBtn()
                } else {
                    // The tapped item is serialized to JSON and passed, without a key, to the
                    // detail action through CC.
                    CC.obtainBuilder("biz_mine_provide").setActionName("mine_open_collected_qa_detail_provide").setContext(mContext).setParamWithNoKey(GsonUtils.toJson(collection)).build().call()

                }
            }
        }
        // The bottom bar and both labels are set from the current state when the view is created.
        view?.findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.visibility = if (mIsEditMode) View.VISIBLE else View.GONE
        updateDeleteBtn()
        updateAllSelectBtnText()
        view!!.findViewById<TextView>(R.id.tvMineCollectionAllSelect).setOnClickListener {
            // Flips the flag and then applies it to every item.
            mIsAllSelected = !mIsAllSelected
            setAllSelectMode(mIsAllSelected)
        }
        view!!.findViewById<TextView>(R.id.tvMineCollectionCancelSelect).setOnClickListener {
            // With an empty list a toast is shown. With items but nothing selected nothing
            // happens, and otherwise the confirmation opens.
            if (collectedQaAdapter.data.isNotEmpty()){
                if (selectedCollectionList.isNotEmpty()) showConfirmDialog()
            } else
                showToast(ResUtils.getString(R.string.biz_mine_sys_empty_data_tip))
        }
    }

    /**
     * Selecting all clears the list before copying in every adapter item, so nothing is
     * duplicated. Deselecting empties it.
     */
    private fun setAllSelectMode(isAllSelected: Boolean) {
        if (isAllSelected) {
            collectedQaAdapter.setAllSelected()
            collectedQaAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            selectedCollectionList.addAll(collectedQaAdapter.data)
            this.mIsAllSelected = true
        } else {
            collectedQaAdapter.removeAllSelected()
            collectedQaAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            this.mIsAllSelected = false
        }
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    /**
     * 更新全选的按钮状态
     */
    private fun updateAllSelectBtnText() {
        // Returns early while there is no view, for example when setEditMode runs before the view
        // exists.
        view?.findViewById<TextView>(R.id.tvMineCollectionAllSelect) ?: return
        if (mIsAllSelected)
            view!!.findViewById<TextView>(R.id.tvMineCollectionAllSelect).text = ResUtils.getString(R.string.biz_mine_cancel_select_all)
        else
            view!!.findViewById<TextView>(R.id.tvMineCollectionAllSelect).text = ResUtils.getString(R.string.biz_mine_all_select)

    }

    /**
     * 更新删除的按钮状态
     */
    private fun updateDeleteBtn() {
        view?.findViewById<TextView>(R.id.tvMineCollectionCancelSelect) ?: return
        val size = selectedCollectionList.size
        if (size == 0) {
            view!!.findViewById<TextView>(R.id.tvMineCollectionCancelSelect).text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)
        } else {
            // For example, with 3 items selected the label gets "(3)" appended.
            view!!.findViewById<TextView>(R.id.tvMineCollectionCancelSelect).text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect) + "(" + size + ")"
        }

    }

    override fun startLoad() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    /**
     * For page 1 this finishes the refresh and drops both the old items and the selection. For
     * later pages it finishes the load-more. A null list adds nothing.
     */
    override fun showMyCollectedQuestions(questionList: List<QaBean>?) {
        if (page.pageNo == 1) {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishRefresh()
            collectedQuestionList.clear()
            initSelectedData()
        } else {
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishLoadMore()
        }
        if (questionList != null) {
            collectedQuestionList.addAll(questionList)
        }
        collectedQaAdapter.notifyDataSetChanged()
        // No more pages when the reply is null or short. For example, with a pageSize of 10 and 7
        // items returned, load-more stops.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).setNoMoreData(questionList == null || questionList.size < page.pageSize)
    }

    override fun refreshCollectedQuestions() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    private fun checkIsAllSelected(){
        // For example, with 5 items shown and 5 selected this becomes true, and deselecting one
        // makes it false.
        mIsAllSelected = selectedCollectionList.size == collectedQaAdapter.itemCount

    }


    /**
     * 设置编辑模式
     */
    fun setEditMode(isEdit: Boolean) {
        mIsEditMode = isEdit
        view?.findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.visibility = if (isEdit) View.VISIBLE else View.GONE
        collectedQaAdapter.setEditMode(isEdit)
        collectedQaAdapter.notifyDataSetChanged()
        // Switching mode in either direction clears the selection and resets both labels.
        initSelectedData()
    }

    private fun initSelectedData(){
        selectedCollectionList.clear()
        this.mIsAllSelected = false
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    /**
     * 取消收藏确认弹窗
     */
    private fun showConfirmDialog(){
        MaterialDialogUtils(mContext)
            .message(R.string.biz_mine_collocation_confrim_dialog_content)
            .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind),{
                // Passes the fragment's own selection list to the presenter.
                mPresenter.cancelCollection(selectedCollectionList)

            })
            .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
            .show()
    }
}
