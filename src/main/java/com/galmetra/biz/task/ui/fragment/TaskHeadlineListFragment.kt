/*
 * Shows one headline channel's news list inside a pager, fetching pages through the presenter and
 * drawing them with one of two adapters picked by channel id. The arguments give the channel id
 * and optional cached rows. Cached rows are shown without a request; otherwise the current page is
 * requested. Each result replaces the list (page 1) or appends to it, updates the refresh and
 * load-more footer, and hands the whole list back through the cache callback.
 */
package com.galmetra.biz.task.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.HeadlineListContract
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.OpenPage
import com.galmetra.biz.task.mvp.presenter.HeadlineListPresenter
import com.galmetra.biz.task.ui.adapter.TaskHeadlineNewsAdapter
import com.galmetra.biz.task.ui.adapter.TaskHeadlineNormalAdapter
import com.galmetra.biz.task.ui.adapter.TaskHeadlineVpAdapter
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import kotlinx.android.synthetic.main.biz_task_headline_list_fragment.*

class TaskHeadlineListFragment : BaseMvpFragment<HeadlineListPresenter>(), HeadlineListContract.View {
    private val listData by lazy { ArrayList<HeadlineNewsBean>() }
    // Built lazily on first use, so channelId must already be set in onCreate; while it is still
    // empty the normal adapter would be chosen. Both adapters wrap listData itself, so changing
    // listData and then notifying redraws the list.
    private val listAdapter: BaseQuickAdapter<HeadlineNewsBean, BaseViewHolder> by lazy {
        if (channelId == "main_news") {
            TaskHeadlineNewsAdapter(listData)
        } else {
            TaskHeadlineNormalAdapter(listData)
        }
    }
    private val pageBean by lazy {
        PageBean()
    }
    private var channelId = ""
    private var cacheData: ArrayList<HeadlineNewsBean>? = null
    private var fragmentCallback: TaskHeadlineVpAdapter.CacheCallback? = null

    override fun layoutId(): Int = R.layout.biz_task_headline_list_fragment

    override fun createPresenter(): HeadlineListPresenter = HeadlineListPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getString("channelId", "")
            cacheData = it.getParcelableArrayList("data")
        }
        // Without a channel id nothing can be loaded, so the fragment closes itself.
        if (channelId == "") {
            onBackPressedSupport()
        }
    }

    override fun initView() {
        rcTaskHeadlineList.layoutManager = LinearLayoutManager(mContext)
        rcTaskHeadlineList.adapter = listAdapter.apply {
            setEmptyView(LayoutInflater.from(mContext).inflate(
                    R.layout.biz_task_headline_list_have_no_data,
                    rcTaskHeadlineList, false
            ))
            // The position indexes the adapter's data, which is the same list as listData.
            setOnItemClickListener { _, _, i ->
                intent2Detail(listAdapter.data[i].contentId)
            }
        }
        refreshTaskHeadlineList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The shared pageBean is advanced in place, so after page 1 a load-more asks for
                // page 2; onRefresh resets that same object to 1.
                mPresenter.getChannelContent(
                        pageBean.apply {
                            pageNo += 1
                        }, channelId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.getChannelContent(pageBean.apply {
                    pageNo = 1
                }, channelId)
            }
        })
        // The main_news channel only supports pull-to-refresh and never pages.
        if (channelId == "main_news") {
            refreshTaskHeadlineList.setEnableLoadMore(false)
        }
    }

    override fun startLoad() {
        // Cached rows are shown as they are, with no request and without touching pageBean.
        if (cacheData != null) {
            listData.addAll(cacheData!!)
            listAdapter.notifyDataSetChanged()
        } else {
            // This only plays the refresh animation and does not call onRefresh, so the request is
            // made explicitly on the next line.
            refreshTaskHeadlineList.autoRefreshAnimationOnly()
            mPresenter.getChannelContent(pageBean, channelId)
        }
    }

    fun setCacheCallback(callback: TaskHeadlineVpAdapter.CacheCallback) {
        this.fragmentCallback = callback
    }

    override fun getChannelContentResult(page: OpenPage<HeadlineNewsBean>) {
        // A page-1 result replaces the list and clears any earlier no-more-data state; any other
        // page is appended after the existing rows.
        if (page.pageNo == 1) {
            listData.clear()
            refreshTaskHeadlineList.finishRefresh()
            refreshTaskHeadlineList.resetNoMoreData()
        } else {
            refreshTaskHeadlineList.finishLoadMore()
        }
        page.rows?.let {
            listData.addAll(it)
        }
        listAdapter.notifyDataSetChanged()
        // Only an explicit false ends paging; a null hasNext leaves load-more enabled.
        refreshTaskHeadlineList.setNoMoreData(page.hasNext == false)
        // Passes the live listData list, not a copy.
        fragmentCallback?.updateData(channelId, listData)
    }

    private fun intent2Detail(contentId: String) {
        val url = WebUrlUtils.getHeadlineDetailURL(contentId)
        mContext.intent2TbcWeb(ResUtils.getString(R.string.biz_task_headline_detail_title),
                url)
    }
}
