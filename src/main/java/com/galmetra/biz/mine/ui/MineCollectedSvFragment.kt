/*
 * Shows the user's collected short videos in a three-column grid with pull-to-refresh and paged
 * load-more, and has an edit mode in which items can be selected and removed from the collection.
 * The presenter is asked for pages through getMyCollectedShortVideos and replies through
 * showMyCollectedShortVideos, which either replaces or extends collectedSvList, the same list the
 * adapter draws. Selection is tracked in two places that must stay in step: the adapter's per-item
 * selected flags and selectedCollectionList. The mIsAllSelected flag drives the select-all label.
 * Deletion goes through a confirm dialog to the presenter's cancelCollection, and
 * refreshCollectedShortVideos reloads from page one.
 */
package com.galmetra.biz.mine.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.contract.MineCollectedSvsContract
import com.galmetra.biz.mine.mvp.model.bean.SvBean
import com.galmetra.biz.mine.mvp.presenter.MineCollectedSvsPresenter
import com.galmetra.biz.mine.ui.adapter.MineCollectedSvListAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils

class MineCollectedSvFragment : BaseMvpFragment<MineCollectedSvsPresenter>(),
    MineCollectedSvsContract.View {

    /**
     * Only initView reads this field, to set the bottom bar's visibility. Item taps check the
     * adapter's own edit flag, which setEditMode sets to the same value.
     */
    var mIsEditMode = false
    /**
     * True when every row is selected. The select-all button toggles it, checkIsAllSelected
     * recomputes it after single taps, and initSelectedData resets it.
     */
    var mIsAllSelected = false


    /**
     * pageNo goes back to 1 on refresh and up by one on each load-more. showMyCollectedShortVideos
     * reads pageNo to choose between replacing and appending, and compares against pageSize to
     * detect the last page.
     */
    private val page by lazy { PageBean(1) }
    private val collectedSvList by lazy { arrayListOf<SvBean>() }
    /**
     * The adapter wraps collectedSvList itself, so rows change by editing that list and then
     * calling notifyDataSetChanged.
     */
    private val collectedSvAdapter by lazy { MineCollectedSvListAdapter(collectedSvList) }
    private val selectedCollectionList by lazy { arrayListOf<SvBean>() }

    override fun createPresenter(): MineCollectedSvsPresenter {
        return MineCollectedSvsPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_mine_user_collections_sv_list_fragment
    }

    override fun initView() {

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 before the request makes the response replace the list rather
                    // than append to it.
                    page.pageNo = 1
                    mPresenter.getMyCollectedShortVideos(page)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                  // pageNo is increased before the request, so after page 1 a load-more asks for
                  // page 2.
                  page.pageNo++
                    mPresenter.getMyCollectedShortVideos(page)
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rvMineCollectionList).layoutManager =
            GridLayoutManager(mContext, 3)


        val emptyView = View.inflate(mContext, R.layout.app_empty_view, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        collectedSvAdapter.setEmptyView(emptyView)

        val rvCollectionList = requireView().findViewById<RecyclerView>(R.id.rvMineCollectionList)

        // In edit mode a tap toggles the row's selection in both the adapter (by videoId) and
        // selectedCollectionList, then recomputes select-all and both button labels. Outside edit
        // mode the tap opens the video through a CC call to the biz_endless component, passing its
        // videoId.
        collectedSvAdapter.setOnItemClickListener { adapter, view, position ->
            val collection = collectedSvAdapter.getItem(position)
            if (collectedSvAdapter.mIsEditMode) {
                if (collection.isSelected) {
                    collectedSvAdapter.removeSelectedById(collection.videoId)
                    collectedSvAdapter.notifyDataSetChanged()
                    selectedCollectionList.remove(collection)
                } else {
                    collectedSvAdapter.setSelectedById(collection.videoId)
                    collectedSvAdapter.notifyDataSetChanged()
                    selectedCollectionList.add(collection)
                }
                // With 9 rows, selecting the ninth makes size 9 equal itemCount, so mIsAllSelected
                // becomes true and the label switches to cancel-select-all.
                checkIsAllSelected()
                updateAllSelectBtnText()
                updateDeleteBtn()
            } else {
                CC.obtainBuilder("biz_endless")
                    .setActionName("endless_intent_endless_video")
                    .setContext(collectedSvAdapter.context)
                    .setParamWithNoKey(collection.videoId)
                    .build()
                    .call()
            }
        }
        rvCollectionList.adapter = collectedSvAdapter
        // setEditMode's view lookup is null-safe, so mIsEditMode may already have been set before
        // the view existed. The bar's visibility is therefore applied here from that field.
        view?.findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.visibility =
            if (mIsEditMode) View.VISIBLE else View.GONE

        updateDeleteBtn()
        updateAllSelectBtnText()
        requireView().findViewById<TextView>(R.id.tvMineCollectionAllSelect).setOnClickListener {
            mIsAllSelected = !mIsAllSelected
            setAllSelectMode(mIsAllSelected)
        }

        // This button performs the delete. With no rows it shows an empty-data toast, with nothing
        // selected it does nothing, and otherwise it asks for confirmation.
        requireView().findViewById<TextView>(R.id.tvMineCollectionCancelSelect).setOnClickListener {
            if (collectedSvAdapter.data.isEmpty()) {
                showToast(ResUtils.getString(R.string.biz_mine_sys_empty_data_tip))
                return@setOnClickListener
            }
            if (selectedCollectionList.isEmpty()) {
                return@setOnClickListener
            }
            showConfirmDialog()
        }
    }

    /**
     * Both branches change the adapter flags and selectedCollectionList together so they stay
     * consistent. When selecting all, the list becomes a copy of the adapter's data.
     */
    private fun setAllSelectMode(isAllSelected: Boolean) {
        if (isAllSelected) {
            collectedSvAdapter.setAllSelected()
            collectedSvAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            selectedCollectionList.addAll(collectedSvAdapter.data)
            mIsAllSelected = true
        } else {
            collectedSvAdapter.removeAllSelected()
            collectedSvAdapter.notifyDataSetChanged()
            selectedCollectionList.clear()
            mIsAllSelected = false
        }
        updateDeleteBtn()
        updateAllSelectBtnText()
    }

    private fun updateAllSelectBtnText() {
        // The null-safe lookup lets this run harmlessly before the view exists, for example when
        // setEditMode is called early.
        view?.findViewById<TextView>(R.id.tvMineCollectionAllSelect)?.let {
            if (mIsAllSelected) {
                requireView().findViewById<TextView>(R.id.tvMineCollectionAllSelect).text =
                    ResUtils.getString(R.string.biz_mine_cancel_select_all)
            } else {
                requireView().findViewById<TextView>(R.id.tvMineCollectionAllSelect).text =
                    ResUtils.getString(R.string.biz_mine_all_select)
            }
        }
    }

    private fun updateDeleteBtn() {
        view?.findViewById<TextView>(R.id.tvMineCollectionCancelSelect)?.let {
            // With 3 selected, the label is the cancel-collect text followed by "(3)". With 0
            // selected, only the bare text is shown.
            val num = selectedCollectionList.size
            if (num == 0) {
                requireView().findViewById<TextView>(R.id.tvMineCollectionCancelSelect).text =
                    ResUtils.getString(R.string.biz_mine_collocation_cancel_collect)
            } else {
                requireView().findViewById<TextView>(R.id.tvMineCollectionCancelSelect).text =
                    ResUtils.getString(R.string.biz_mine_collocation_cancel_collect) + "($num)"
            }
        }
    }


    /**
     * autoRefresh triggers onRefresh, which loads page 1.
     */
    override fun startLoad() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    override fun showMyCollectedShortVideos(shortVideoList: MutableList<SvBean>?) {

        // A page-1 reply ends the refresh and clears both the rows and the selection, because
        // earlier selections could point at rows that are no longer listed.
        if (page.pageNo == 1) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishRefresh()
            collectedSvList.clear()
            initSelectedData()

        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).finishLoadMore()
        }


        if (shortVideoList != null) {
            collectedSvList.addAll(shortVideoList)
        }
        collectedSvAdapter.notifyDataSetChanged()

        // Load-more is disabled when the reply is null or shorter than pageSize. For example, if
        // pageSize were 20 and 12 items came back, no further pages would be requested.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).setNoMoreData(
            if (shortVideoList != null) {
                shortVideoList.size < page.pageSize
            } else {
                true
            }
        )
    }

    /**
     * Reloads from page one through the same autoRefresh path that startLoad uses.
     */
    override fun refreshCollectedShortVideos() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMineCollectionListLayout).autoRefresh()
    }

    private fun checkIsAllSelected() {
        mIsAllSelected = selectedCollectionList.size == collectedSvAdapter.itemCount
    }

    /**
     * Entering or leaving edit mode always discards the current selection and resets the
     * select-all state.
     */
    fun setEditMode(isEdit: Boolean) {
        mIsEditMode = isEdit
        view?.findViewById<RelativeLayout>(R.id.rlMineCollectionEditBottom)?.visibility =
            if (isEdit) View.VISIBLE else View.GONE
        collectedSvAdapter.setEditMode(isEdit)
        collectedSvAdapter.notifyDataSetChanged()
        initSelectedData()
    }

    private fun initSelectedData() {
        selectedCollectionList.clear()
        mIsAllSelected = false
        updateDeleteBtn()
        updateAllSelectBtnText()
    }


    private fun showConfirmDialog() {
        MaterialDialogUtils(mContext)
            .message(R.string.biz_mine_collocation_confrim_dialog_content)
            .positiveButton(
                StringFormatUtils.formatColorCharSequence(
                    R.string.okay,
                    R.color.red_remind
                )
            ) {
                // Sends the currently selected beans to the presenter once the user confirms.
                mPresenter.cancelCollection(selectedCollectionList)
            }
            .negativeButton(
                StringFormatUtils.formatColorCharSequence(
                    R.string.cancel,
                    R.color.gray_9
                )
            )
            .show()
    }

}
