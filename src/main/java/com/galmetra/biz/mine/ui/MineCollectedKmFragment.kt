/*
 * Shows the user's collected knowledge items in a paged pull-to-refresh list, with an edit mode
 * for selecting several items and cancelling their collection. The refresh layout's callbacks set
 * the shared page number and ask the presenter to load. The presenter answers through
 * showMyCollectedKnowledges, which replaces the list on page 1 and appends on later pages. In edit
 * mode each item tap toggles selection in both the adapter and selectedCollectionList, then
 * re-derives the select-all flag and both bottom button labels. The delete button opens a confirm
 * dialog that passes the selection to the presenter.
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
import com.galmetra.biz.mine.mvp.contract.MineCollectedKmsContract
import com.galmetra.biz.mine.mvp.model.bean.KmBean
import com.galmetra.biz.mine.mvp.presenter.MineCollectedKmsPresenter
import com.galmetra.biz.mine.ui.adapter.MineCollectedKmListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

class MineCollectedKmFragment : BaseMvpFragment<MineCollectedKmsPresenter>(),
    MineCollectedKmsContract.View {
    /**
     * One page cursor shared by refresh and load-more; showMyCollectedKnowledges reads pageNo to
     * choose between replace and append, so it must still hold the requested page when the result
     * arrives.
     */
    private val page by lazy {
        PageBean(1)
    }
    /**
     * Given to the adapter at creation; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val collectedKnoledgeList by lazy {
        arrayListOf<KmBean>()
    }

    private val collectedKmListAdapter by lazy {
        MineCollectedKmListAdapter(collectedKnoledgeList)
    }
    var mIsAllSelected = false  // 是否全选
    /**
     * Drives the bottom bar visibility at init, while the item click handler checks the adapter's
     * own mIsEditMode, which setEditMode keeps in step.
     */
    var mIsEditMode = false     // 是否是编辑模式
    /**
     * Items chosen for cancellation, mirrored by the adapter's per-item selected flags;
     * initSelectedData empties it on every page-1 result and every mode change.
     */
    private val selectedCollectionList by lazy {
        arrayListOf<KmBean>()
    }

    override fun initView() {

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Advances before requesting, e.g. after page 1 pageNo becomes 2 and the
                    // result is appended.
                    page.pageNo += 1
                    mPresenter.getMyCollectionKnowledges(page)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes the response clear the list and the selection.
                    page.pageNo = 1
                    mPresenter.getMyCollectionKnowledges(page)

                }
            })
        requireView().findViewById<RecyclerView>(R.id.rvMineCollectionList).apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(RecycleViewDivider())
            // Full-size placeholder the adapter shows when it has no items.
            val emptyView = View.inflate(mContext, R.layout.app_empty_view, null)
            emptyView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            collectedKmListAdapter.setEmptyView(emptyView)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMineCollectionList).apply {
            collectedKmListAdapter.setOnItemClickListener { _, _, position ->
                val collectedKm = collectedKmListAdapter.getItem(position)
                if (collectedKmListAdapter.mIsEditMode) {
                    if (collectedKm.isSelected) {
                        collectedKmListAdapter.removeSelectedById(collectedKm.knowledgeId)
                        collectedKmListAdapter.notifyDataSetChanged()
                        selectedCollectionList.remove(collectedKm)
                    } else {
                        collectedKmListAdapter.setSelectedById(collectedKm.knowledgeId)
                        collectedKmListAdapter.notifyDataSetChanged()
                        selectedCollectionList.add(collectedKm)
                    }
                    // Must run before updateAllSelectBtnText, which reads the flag this
                    // recomputes.
                    checkIsAllSelected()
                    updateAllSelectBtnText()
                    updateDeleteBtn()
                } else {
                    CC.obtainBuilder("biz_mine_provide")
                        .setActionName("mine_open_collected_km_detail_provide")
                        .setContext(mContext)
                        .setParamWithNoKey(GsonUtils.toJson(collectedKm))
                        .build()
                        .call()
                }
            }
            adapter = collectedKmListAdapter

            // Uses mIsEditMode as it stands at init, which is false unless setEditMode ran
            // earlier.
            requireView().findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.let {
                it.visibility = if (mIsEditMode) View.VISIBLE else View.GONE
            }
            updateDeleteBtn()
            updateAllSelectBtnText()

            // Flips the flag and applies it, e.g. false becomes true and every loaded item is
            // selected.
            requireView().findViewById<TextView>(R.id.tvMineCollectionAllSelect)?.setOnClickListener {  // 全选
                mIsAllSelected = !mIsAllSelected
                setAllSelectMode(mIsAllSelected)
            }

            requireView().findViewById<TextView>(R.id.tvMineCollectionCancelSelect)?.setOnClickListener {   // 删除
                // With no data a toast is shown; with data but nothing selected the tap does
                // nothing.
                if (collectedKmListAdapter.data.isEmpty()) {
                    showToast(ResUtils.getString(R.string.biz_mine_sys_empty_data_tip))
                } else if (selectedCollectionList.isNotEmpty()) {
                    showConfirmDialog()
                }
            }
        }
    }

    /**
     * The parameter shadows the field, hence the qualified this when writing the field.
     */
    private fun setAllSelectMode(mIsAllSelected: Boolean) {
        if (mIsAllSelected) {       // 全选
            collectedKmListAdapter.setAllSelected()
            collectedKmListAdapter.notifyDataSetChanged()

            selectedCollectionList.clear()
            // Takes only items loaded so far; items on pages not yet fetched are not included.
            selectedCollectionList.addAll(collectedKmListAdapter.data)
            this@MineCollectedKmFragment.mIsAllSelected = true
        } else {
            collectedKmListAdapter.removeAllSelected()
            collectedKmListAdapter.notifyDataSetChanged()

            selectedCollectionList.clear()   // 清空
            this@MineCollectedKmFragment.mIsAllSelected = false
        }
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    private fun updateAllSelectBtnText() {
        // Does nothing once the fragment has no view.
        view?.findViewById<TextView>(R.id.tvMineCollectionAllSelect)?.let {
            if (mIsAllSelected) {
                it.text = ResUtils.getString(R.string.biz_mine_cancel_select_all)
            } else {
                it.text = ResUtils.getString(R.string.biz_mine_all_select)
            }
        }
    }

    private fun updateDeleteBtn() {
        view?.findViewById<TextView>(R.id.tvMineCollectionCancelSelect)?.let {
            // Appends the count when non-zero, e.g. 3 selected gives the cancel label followed by
            // "(3)".
            val selectedratesCount = selectedCollectionList.size
            if (selectedratesCount == 0) {
                it.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)
            } else {
                it.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect) + "(" + selectedratesCount + ")"
            }
        }
    }

    override fun createPresenter(): MineCollectedKmsPresenter {
        return MineCollectedKmsPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_mine_user_collections_list_fragment
    }

    /**
     * autoRefresh fires onRefresh, so the first load takes the same page-1 path as a pull.
     */
    override fun startLoad() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    override fun showMyCollectedKnowledges(knowledgeList: MutableList<KmBean>?) {
        // A page-1 result replaces the list, so the old selection is dropped because it points at
        // replaced items; later pages only end load-more and append.
        if (page.pageNo == 1) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishRefresh()
            collectedKnoledgeList.clear()
            initSelectedData()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishLoadMore()
        }
        knowledgeList?.let {
            collectedKnoledgeList.addAll(it)
        }
        collectedKmListAdapter.notifyDataSetChanged()
        // Stops load-more when the result is null or short, e.g. with pageSize 10 a result of 7
        // items means no more pages.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout)
            .setNoMoreData(knowledgeList == null || knowledgeList.size < page.pageSize)
    }

    override fun refreshCollectedKnowledges() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    private fun checkIsAllSelected() {
        // All-selected means the selection size equals the adapter's itemCount.
        mIsAllSelected = selectedCollectionList.size == collectedKmListAdapter.itemCount
    }

    /**
     * 更改编辑/完成的模式
     */
    fun setEditMode(isEdit: Boolean) {
        // Updates the fragment flag, bottom bar and adapter, then clears the selection so a mode
        // switch never carries an earlier selection.
        mIsEditMode = isEdit
        view?.findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.let {
            it.visibility = if (isEdit) View.VISIBLE else View.GONE
        }
        collectedKmListAdapter.setEditMode(isEdit)
        collectedKmListAdapter.notifyDataSetChanged()
        initSelectedData()
    }

    private fun initSelectedData() {
        selectedCollectionList.clear()
        mIsAllSelected = false
        updateDeleteBtn()   // 更新取消收藏按钮文字
        updateAllSelectBtnText()    // 更新全选按钮文字
    }
    private fun showConfirmDialog() {
        MaterialDialogUtils(mContext)
            .message(R.string.biz_mine_collocation_confrim_dialog_content)
            .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)) {
                // Only the positive button sends the current selection list to the presenter.
                mPresenter.cancelCollection(selectedCollectionList)
            }
            .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
            .show()
    }
}
