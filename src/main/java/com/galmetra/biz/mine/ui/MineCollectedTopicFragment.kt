/*
 * Shows a paged, pull-to-refresh list of collected topics, with an edit mode for selecting topics
 * and cancelling their collection in bulk. Refresh sets the page to 1 and load-more advances it,
 * both asking the presenter, which answers through showCollectionTopics. That method either
 * replaces or extends mDatas, the list the adapter wraps. Selection is kept twice: as marks inside
 * the adapter by expressId, and as beans in selectedCollectionList, so every click, select-all,
 * edit toggle and page-1 reload updates both, then mIsAllSelected and the two button labels.
 * Cancelling goes through a confirm dialog to the presenter.
 */
package com.galmetra.biz.mine.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.contract.MineCollectedTopicContact
import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.biz.mine.mvp.presenter.MineCollectedTopicPresenter
import com.galmetra.biz.mine.ui.adapter.MineCollectedTopicListAdapter
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_mine_user_collections_list_fragment.*

class MineCollectedTopicFragment : BaseMvpFragment<MineCollectedTopicPresenter>(),
        MineCollectedTopicContact.View {

    // One page object is shared by refresh and load-more; showCollectionTopics reads its pageNo to
    // decide whether a response replaces or appends.
    private val page: PageBean by lazy { PageBean(1) }

    // The adapter is built on this same list, so changing it and calling notifyDataSetChanged is
    // what updates the rows.
    private val mDatas: ArrayList<TopicBean> = ArrayList()

    // Beans the user has picked; it must stay in step with the adapter's own selection marks,
    // which are changed alongside it.
    private val selectedCollectionList: ArrayList<TopicBean> by lazy { ArrayList<TopicBean>() }

    var mIsEditMode = false

    var mIsAllSelected = false

    private val collectedTopicAdapter: MineCollectedTopicListAdapter by lazy { MineCollectedTopicListAdapter(mDatas) }

    override fun layoutId(): Int = R.layout.biz_mine_user_collections_list_fragment

    override fun createPresenter() = MineCollectedTopicPresenter()

    override fun initView() {
        super.initView()
        refreshMineCollectionListLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is advanced before the request, so the response for page 2 or later takes
                // the append branch.
                page.pageNo++
                mPresenter.getCollectionTopics(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.pageNo = 1
                mPresenter.getCollectionTopics(page)
            }
        })
        val emptyView = View.inflate(mContext, R.layout.app_empty_view, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rvMineCollectionList.let {
            collectedTopicAdapter.setEmptyView(emptyView)
            collectedTopicAdapter.setOnItemClickListener { _, _, position ->
                val item = collectedTopicAdapter.getItem(position)
                // Branches on the adapter's edit flag; setEditMode sets it together with the
                // fragment's mIsEditMode.
                if (collectedTopicAdapter.mIsEditMode) {
                    if (item.isSelected) {
                        collectedTopicAdapter.removeSelectedById(item.expressId)
                        collectedTopicAdapter.notifyDataSetChanged()
                        selectedCollectionList.remove(item)
                    } else {//未被选中，选中
                        collectedTopicAdapter.setSelectedById(item.expressId)
                        collectedTopicAdapter.notifyDataSetChanged()
                        selectedCollectionList.add(item)
                    }
                    // The all-selected flag is recomputed first because the select-all label reads
                    // it.
                    checkIsAllSelected()
                    updateAllSelectBtnText()
                    updateDeleteBtn()
                } else {
                    // Outside edit mode a tap opens the topic's detail page instead of toggling
                    // selection.
                    val url = WebUrlUtils.getTopicDetailUrl(item.expressId)
                    if (CommonConstant.getDebugMode()) {
                        Log.d("topic", "url:$url")
                    }
                    mContext.intent2TbcWeb(url = url)
                }
            }
            it.adapter = collectedTopicAdapter
            it.layoutManager = LinearLayoutManager(mContext)
            it.addItemDecoration(RecycleViewDivider())
        }
        // The bottom bar starts hidden unless edit mode is already on.
        rlMineCollectionEditBottom?.visibility = if (mIsEditMode) View.VISIBLE else View.GONE
        updateDeleteBtn()
        updateAllSelectBtnText()

        //全选：点击后全部选中并显示“取消全选”，再次点击则取消全选并显示“全选”
        tvMineCollectionAllSelect.setOnClickListener {
            // Toggling flips the flag, so if every item was picked one by one, checkIsAllSelected
            // has already set it and the next tap clears all.
            mIsAllSelected = !mIsAllSelected
            setAllSelectMode(mIsAllSelected)
        }

        tvMineCollectionCancelSelect.setOnClickListener {
            // With an empty list a toast is shown; with items but nothing selected the tap does
            // nothing.
            if (collectedTopicAdapter.data.isNotEmpty()) {
                if (selectedCollectionList.isNotEmpty()) {
                    showConfirmDialog()
                }
            } else {
                showToast(ResUtils.getString(R.string.biz_mine_sys_empty_data_tip))
            }
        }
    }

    override fun startLoad() {
        // autoRefresh fires onRefresh, so the first load always goes through page 1.
        refreshMineCollectionListLayout.autoRefresh()
    }

    /**
     * 显示收藏的话题
     */
    override fun showCollectionTopics(topics: List<TopicBean>?) {
        // A page-1 response comes from a refresh, so old rows and any selection are dropped before
        // adding.
        if (page.pageNo == 1) {
            refreshMineCollectionListLayout.finishRefresh()
            mDatas.clear()
            initSelectedData()
        } else {
            refreshMineCollectionListLayout.finishLoadMore()
        }
        topics?.apply {
            mDatas.addAll(this)
        }
        collectedTopicAdapter.notifyDataSetChanged()
        // Fewer items than a full page ends paging, e.g. 7 returned with a page size of 20; a null
        // list ends it too.
        refreshMineCollectionListLayout.setNoMoreData(topics == null || topics.size < page.pageSize)
    }

    private fun initSelectedData() {
        selectedCollectionList.clear()
        mIsAllSelected = false
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    /**
     * 检查是否全选
     */
    private fun checkIsAllSelected() {
        // Equal counts mean everything is picked, e.g. 5 selected of 5 items sets the flag.
        mIsAllSelected = selectedCollectionList.size == collectedTopicAdapter.itemCount
    }

    private fun updateAllSelectBtnText() {
        if (tvMineCollectionAllSelect != null) {
            if (mIsAllSelected) {
                tvMineCollectionAllSelect.text = ResUtils.getString(R.string.biz_mine_cancel_select_all)
            } else {
                tvMineCollectionAllSelect.text = ResUtils.getString(R.string.biz_mine_all_select)
            }
        }
    }

    private fun updateDeleteBtn() {
        if (tvMineCollectionCancelSelect != null) {
            val selectedNotifyCount = selectedCollectionList.size
            if (selectedNotifyCount == 0) {
                tvMineCollectionCancelSelect.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)
            } else {
                // With 3 topics picked the label becomes the cancel text followed by "(3)".
                tvMineCollectionCancelSelect.text = ResUtils.getString(R.string.biz_mine_collocation_cancel_collect) + "(" + selectedNotifyCount + ")"
            }
        }
    }

    /**
     * 设置全选和不全选模式
     */
    private fun setAllSelectMode(allSelected: Boolean) {
        if (allSelected) {
            collectedTopicAdapter.setAllSelected()
            collectedTopicAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            // Clearing first and then copying the whole data keeps the list free of duplicates
            // from earlier single picks.
            selectedCollectionList.addAll(collectedTopicAdapter.data)
            mIsAllSelected = true
        } else {
            collectedTopicAdapter.removeAllSelected()
            collectedTopicAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            mIsAllSelected = false
        }
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    /**
     * 设置是否为编辑模式
     */
    fun setEditMode(isEdit: Boolean) {
        // Switching mode in either direction discards the current selection through
        // initSelectedData.
        mIsEditMode = isEdit
        rlMineCollectionEditBottom?.visibility = if (isEdit) View.VISIBLE else View.GONE
        collectedTopicAdapter.setEditMode(isEdit)
        collectedTopicAdapter.notifyDataSetChanged()
        initSelectedData()
    }

    override fun refreshCollectedTopics() {
        // Reloads from page 1 via onRefresh, which also resets the selection when the response
        // arrives.
        refreshMineCollectionListLayout.autoRefresh()
    }

    private fun showConfirmDialog() {
        MaterialDialogUtils(mContext)
                .message(R.string.biz_mine_collocation_confrim_dialog_content)
                .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.okay, R.color.red_remind)) {
                    // The selection list itself is passed; it is only cleared when a page-1
                    // response comes back.
                    mPresenter.cancelCollection(selectedCollectionList)
                }
                .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9))
                .show()
    }
}
