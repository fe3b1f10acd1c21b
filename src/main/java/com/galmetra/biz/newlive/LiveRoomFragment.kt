/*
 * Shows a paged, pull-to-refresh list of live rooms, filtered by a status picked from three radio
 * tabs, and opens a detail screen when a row is tapped. The first load, tab switches, refresh and
 * load-more all pass the shared page object and the current status to the view model's loadData.
 * Results arrive through observed live data, which redraws the adapter and stops the refresh or
 * load-more spinner. The hosting activity reads the selected status through getStatus.
 */
package com.galmetra.biz.newlive

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.newlive.adapters.LiveRoomAdapter
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.viewmodels.LiveRoomListViewModel
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.ResUtils

class LiveRoomFragment : BaseFragment(), LiveEntranceActivity.StatusObtain {

    private val liveTags = mapOf(
        R.id.rbMyFirst to ResUtils.getString(R.string.biz_newlive_total),
        R.id.rbMySecond to ResUtils.getString(R.string.biz_newlive_living),
        R.id.rbMyThird to ResUtils.getString(R.string.biz_newlive_un_start)
    )

    /**
     * Maps each visible tab's radio button id to the status string sent to loadData; only the
     * three shown tabs have an entry.
     */
    private val mapRadioBtnToLiveStatus = mutableMapOf(
        R.id.rbMyFirst to "all",//全部
        R.id.rbMySecond to "living",//直播
        R.id.rbMyThird to "noStart",//未开始
    )

    private val liveRoomViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(LiveRoomListViewModel::class.java)
    }

    /**
     * Starts as "all", which matches rbMyFirst's mapping. Only the tab listener changes it, and
     * every loadData call and getStatus read it.
     */
    private var liveRoomStatus: String = "all"
    /**
     * One Page instance is reused by every load; this class only resets its pageNo to
     * PAGE_START_NUM, on tab switch and on refresh.
     */
    private val page by lazy { Page(NewliveConstant.PAGE_START_NUM, NewliveConstant.PAGE_SIZE_DEFAULT) }
    /**
     * Takes the view model's list value once, on first access, and the adapter is built over that
     * same object.
     */
    private val data by lazy { liveRoomViewModel.liveObservableData.value }

    /**
     * The !! throws if the view model's list is still null when initView first touches the
     * adapter.
     */
    private val mAdapter by lazy { LiveRoomAdapter(data!!) }

    private val emptyView by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.biz_newlive_empty_view,
            null, false
        )
    }

    override fun layoutId(): Int {
        return R.layout.biz_newlive_all_live_fragment
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<RadioButton>(R.id.rbMyFirst).text = liveTags[R.id.rbMyFirst]
        requireView().findViewById<RadioButton>(R.id.rbMySecond).text = liveTags[R.id.rbMySecond]
        requireView().findViewById<RadioButton>(R.id.rbMyThird).text = liveTags[R.id.rbMyThird]
        requireView().findViewById<RadioButton>(R.id.rbMyForth).visibility = View.GONE
        requireView().findViewById<RadioButton>(R.id.rbMyFifth).visibility = View.GONE
        requireView().findViewById<RadioButton>(R.id.rbMySixth).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivClassify).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivLaunchLive).visibility = View.GONE
        //切换选项卡时按对应状态重新加载第一页
        requireView().findViewById<RadioGroup>(R.id.rgMyGroup)
            .setOnCheckedChangeListener { _, i ->
                liveRoomStatus = mapRadioBtnToLiveStatus[i]!!
                // Restarting at the first page and clearing the no-more-data footer lets load-more
                // work again for the new status after an earlier list reached its end.
                page.pageNo = NewliveConstant.PAGE_START_NUM
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setNoMoreData(false)
                liveRoomViewModel.loadData(page, liveRoomStatus)
            }
        /*
         * 设置列表渲染
         */
        requireView().findViewById<RecyclerView>(R.id.rcLiveList).apply {
            mAdapter.setOnItemClickListener { adapter, view, i ->
                val intent = Intent(mContext, LiveRoomDetailActivity::class.java)
                // Each extra is read from the view model's current list at the tapped position;
                // the safe calls pass null if the list or item is null.
                intent.putExtra("key_newlive_studio_name", liveRoomViewModel.liveObservableData.value?.get(i)?.studioName)
                intent.putExtra("key_newlive_studio_id", liveRoomViewModel.liveObservableData.value?.get(i)?.studioId)
                intent.putExtra("key_newlive_studio_poster_url", liveRoomViewModel.liveObservableData.value?.get(i)?.posterUrl)
                mContext.startActivity(intent)
            }
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
            //空白布局
            mAdapter.setEmptyView(emptyView)
        }
        liveRoomViewModel.liveObservableData?.observe(
            this
        ) {
            if (CommonConstant.getDebugMode()) {
                Log.d("AllLiveFragment", "initView observe, live data changed")
            }
            mAdapter.notifyDataSetChanged()
            // The page number decides which spinner to stop: page 1 ends a refresh or first load,
            // any other page ends a load-more.
            if (page.pageNo == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMore()
            }
        }

        liveRoomViewModel.dataLoadNoMoreFlag.observe(
            this
        ) {
            // Only true switches the footer to no-more-data; false does nothing here, and the tab
            // listener clears that state.
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMoreWithNoMoreData()
            }
        }

        liveRoomViewModel.showLoadingFlagData.observe(
            this
        ) {
            // Comparing with true also covers a null value, which dismisses the loading dialog.
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setOnRefreshListener {
            // Refresh restarts at the first page with the current status, but unlike a tab switch
            // it does not clear the no-more-data footer.
            page.pageNo = NewliveConstant.PAGE_START_NUM
            liveRoomViewModel.loadData(page, liveRoomStatus)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setOnLoadMoreListener {
            // Load-more passes the shared page object as it is, without changing pageNo here.
            liveRoomViewModel.loadData(page, liveRoomStatus)
        }
    }

    override fun startLoad() {
        super.startLoad()
        // The first load uses the initial "all" status and the starting page.
        liveRoomViewModel.loadData(page, liveRoomStatus)
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
    }

    fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

    /**
     * Lets LiveEntranceActivity read the selected status through the StatusObtain interface.
     */
    override fun getStatus(): String = liveRoomStatus
}
