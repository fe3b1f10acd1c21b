/*
 * Shows a paged list of lives for the studio id passed in the fragment arguments, fetching further
 * pages when the user pulls up. initView hooks the adapter to the view model's list, then observes
 * three streams: a loading flag, a no-more-data flag and the list itself. Each list emission
 * redraws the whole list and ends the load-more animation, while the no-more flag ends paging for
 * good. Tapping a row enters that live using the row's id and type.
 */
package com.galmetra.biz.newlive

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.newlive.adapters.LiveRoomDetailLiveListAdapter
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.viewmodels.LiveRoomDetailLiveListViewModel
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration

class LiveRoomDetailLiveListFragment : BaseFragment() {

    /**
     * Built directly by the factory rather than through a ViewModelStore, so every fragment
     * instance gets a fresh view model that is not kept across recreation.
     */
    private val liveRoomDetailLiveListViewModel =
        ViewModelProvider.NewInstanceFactory().create(LiveRoomDetailLiveListViewModel::class.java)

    /**
     * Read once, on first use; the adapter below keeps this same list object.
     */
    private val mData by lazy { liveRoomDetailLiveListViewModel.liveObservableData.value }
    /**
     * One Page instance is passed to every loadData call, both the first load and each load-more.
     */
    private val page by lazy { Page(NewliveConstant.PAGE_START_NUM, NewliveConstant.PAGE_SIZE_DEFAULT) }
    /**
     * The !! throws if liveObservableData holds null when initView first touches the adapter.
     */
    private val mAdapter by lazy { LiveRoomDetailLiveListAdapter(mData!!) }
    /**
     * When absent, no load is ever requested and the list stays empty.
     */
    private val studioId by lazy { arguments?.getString("key_newlive_studio_id") }
    private val emptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.biz_newlive_empty_view,null,false) }

    override fun layoutId(): Int = R.layout.biz_newlive_liveroom_detail_live_list_fragment

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.rcLiveList).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(
                SimpleItemDecoration(
                    mContext,
                    1,
                    context.getDrawable(R.drawable.biz_newlive_seperator_d9d9d9_50_tran)
                )
            )
        }
        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes the adapter's current data, so the row tapped and the live
                // entered always match.
                EnterLiveUtil.prepareEnterLive(mContext,mAdapter.data[position].id,mAdapter.data[position].liveType)
            }
        })
        liveRoomDetailLiveListViewModel.showLoadingFlagData.observe(this) {
            // Anything but true, null included, hides the loader.
            if (it == true) showLoading() else dismissLoading()
        }
        liveRoomDetailLiveListViewModel.dataLoadNoMoreFlag.observe(this){
            // A false value does nothing, so once shown the no-more state is never reset here.
            if (it) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMoreWithNoMoreData()
        }
        liveRoomDetailLiveListViewModel.liveObservableData.observe(this) {
            mAdapter.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMore()
        }
        // Requested after the observers are registered, so the first result already reaches the
        // list.
        studioId?.let { liveRoomDetailLiveListViewModel.loadData(page, it) }
        // Pull-down refresh is off; the list only grows through load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setOnLoadMoreListener {
            studioId?.let { liveRoomDetailLiveListViewModel.loadData(page,it) }
        }
    }

    fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

}
