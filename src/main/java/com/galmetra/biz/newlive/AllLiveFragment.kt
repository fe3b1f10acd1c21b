/*
 * Shows a paged list of live sessions that can be filtered by six radio tabs, each mapped to a
 * status string sent to AllLiveViewModel. One shared Page object and the current status drive
 * every load. Tab changes, pull-to-refresh and onRefresh reset pageNo before loading. startLoad
 * and load-more pass the Page on as it is. The view model reports back through three observed
 * LiveData streams: list changes redraw the adapter and close the active spinner, a no-more flag
 * stops paging, and a loading flag shows or hides a loading dialog.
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
import com.galmetra.biz.newlive.adapters.NewliveListAdapter
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.viewmodels.AllLiveViewModel
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 * 直播首页
 */
class AllLiveFragment : BaseFragment(), LiveEntranceActivity.StatusObtain, LiveEntranceActivity.RefreshCallback {

    companion object {
        const val TAG = "AllLiveFragment"
    }

    /**
     * The launch button is shown only when this is true and the ENABLE_CREATE_LIVE function is
     * released.
     */
    private val enableCreateLive = true

    /**
     * A single Page instance is reused for every request, so pageNo carries over between load-more
     * calls until something resets it.
     */
    private val page: Page by lazy {
        Page(NewliveConstant.PAGE_START_NUM, NewliveConstant.PAGE_SIZE_DEFAULT)
    }

    /**
     * Keys are the six radio button ids; initView reads this map to set each button's label.
     */
    private val liveTags: Map<Int, String> = mapOf(
        R.id.rbMyFirst to ResUtils.getString(R.string.biz_newlive_total),
        R.id.rbMySecond to ResUtils.getString(R.string.biz_newlive_living),
        R.id.rbMyThird to ResUtils.getString(R.string.biz_newlive_un_start),
        R.id.rbMyForth to ResUtils.getString(R.string.biz_newlive_enable_watch_back),
        R.id.rbMyFifth to ResUtils.getString(R.string.biz_newlive_no_watch_back),
        R.id.rbMySixth to ResUtils.getString(R.string.biz_newlive_on_demand)
    )

    /**
     * The checked-change listener looks up the tapped button here, so every button in rgMyGroup
     * needs an entry.
     */
    private val mapRadioBtnToLiveStatus: Map<Int, String> = mutableMapOf(
        R.id.rbMyFirst to "ALL",
        R.id.rbMySecond to "LIVING",
        R.id.rbMyThird to "WAIT",
        R.id.rbMyForth to "RECORD",
        R.id.rbMyFifth to "NOTRECORD",
        R.id.rbMySixth to "DEMAND",
    )

    /**
     * NewInstanceFactory builds a fresh view model on each call and does not store it in a
     * ViewModelStore. Its lifetime is tied to this fragment object.
     */
    private val allLiveViewModel: AllLiveViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(AllLiveViewModel::class.java)
    }

    /**
     * This holds the last selected tab's status. It is sent with every load and returned by
     * getStatus.
     */
    private var status: String = "ALL"

    /**
     * This reads the view model's current list once. The adapter below keeps that list object for
     * its whole life.
     */
    private val data: MutableList<Row>? by lazy {
        allLiveViewModel.liveObservableData.value
    }

    /**
     * The adapter needs liveObservableData to hold a non-null list when it is first accessed.
     * After that, notifyDataSetChanged only reflects changes made to that same list instance.
     */
    private val mAdapter: NewliveListAdapter by lazy {
        NewliveListAdapter(data!!)
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.biz_newlive_empty_view, null, false)
    }

    private val refreshLive: SmartRefreshLayout
        get() = requireView().findViewById(R.id.refreshLive)

    override fun layoutId(): Int {
        return R.layout.biz_newlive_all_live_fragment
    }

    override fun initView() {
        super.initView()
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_CREATE_LIVE) && (enableCreateLive))  {
            requireView().findViewById<ImageView>(R.id.ivLaunchLive).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LaunchLiveActivity::class.java
                        )
                    )
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivLaunchLive).visibility =  View.GONE
        }

        // region 三级导航-直播标签
        // 导航控制
        requireView().findViewById<RadioButton>(R.id.rbMyFirst).text = liveTags[R.id.rbMyFirst]
        requireView().findViewById<RadioButton>(R.id.rbMySecond).text = liveTags[R.id.rbMySecond]
        requireView().findViewById<RadioButton>(R.id.rbMyThird).text = liveTags[R.id.rbMyThird]
        requireView().findViewById<RadioButton>(R.id.rbMyForth).text = liveTags[R.id.rbMyForth]
        requireView().findViewById<RadioButton>(R.id.rbMyFifth).text = liveTags[R.id.rbMyFifth]
        requireView().findViewById<RadioButton>(R.id.rbMySixth).text = liveTags[R.id.rbMySixth]

        requireView().findViewById<RadioGroup>(R.id.rgMyGroup).setOnCheckedChangeListener { _, i ->
            status = mapRadioBtnToLiveStatus[i]!!
            page.pageNo = NewliveConstant.PAGE_START_NUM
            // Switching tabs clears any earlier no-more state, so the new filter can page again.
            refreshLive.setNoMoreData(false)
            allLiveViewModel.loadData(page, this.status)
        }
        // endregion

        // region 点击事件
        // 点击分类进入分类列表页面
        requireView().findViewById<ImageView>(R.id.ivClassify).setOnClickListener {
            mContext.startActivity(Intent(mContext, CategoryListActivity::class.java))
        }
        // endregion

        // region 直播列表数据
        //创建Adapter
        val rcLiveList = requireView().findViewById<RecyclerView>(R.id.rcLiveList)
        // Reading the lazy properties here creates the adapter and empty view before they are
        // bound to the list.
        val mAdapter = this.mAdapter
        val emptyView = this.emptyView
        //空视图
        mAdapter.setEmptyView(emptyView)
        //点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            EnterLiveUtil.prepareEnterLive(mContext, mAdapter.data[position].id, mAdapter.data[position].liveType)
        }
        // 绑定adapter
        rcLiveList.adapter = mAdapter
        rcLiveList.layoutManager =
            LinearLayoutManager(mContext)
        allLiveViewModel.liveObservableData.observe(this) {
            if (CommonConstant.getDebugMode()) Log.d(TAG, "initView observe, live data changed")
            mAdapter.notifyDataSetChanged()
            // The spinner to close depends on pageNo when the data arrives. Page 1 ends a refresh,
            // and any other page ends a load-more.
            if (page.pageNo == 1) {
                refreshLive.finishRefresh()
            }else{
                refreshLive.finishLoadMore()
            }
        }

        // 总数据加载完后,更新界面
        allLiveViewModel.dataLoadNoMoreFlag.observe(this) {
            if (it) {
                refreshLive.finishLoadMoreWithNoMoreData()
            }
        }

        // 显示loading
        allLiveViewModel.showLoadingFlagData.observe(this) {
            if (it == true) {
                showLoading()
            }else{
                dismissLoading()
            }
        }

        // 刷新
        refreshLive.setOnRefreshListener {
            page.pageNo = NewliveConstant.PAGE_START_NUM
            allLiveViewModel.loadData(page, status)
        }
        // endregion

        //加载
        refreshLive.setOnLoadMoreListener {
            allLiveViewModel.loadData(page, status)
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The first load uses the current pageNo and status without resetting either.
     */
    override fun startLoad() {
        super.startLoad()
        Log.d("YSH", "startLoad")
        // 数据加载
        allLiveViewModel.loadData(page, status)
    }

    fun showLoading() {
        LoadingUtils.showLoading(mContext)
    }

    fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

    /**
     * This exposes the active tab's status string to LiveEntranceActivity.
     */
    override fun getStatus(): String {
        return status
    }

    /**
     * This is the same reset-and-reload used by pull-to-refresh, triggered from
     * LiveEntranceActivity.
     */
    override fun onRefresh() {
        page.pageNo = NewliveConstant.PAGE_START_NUM
        allLiveViewModel.loadData(page, status)
    }

}
