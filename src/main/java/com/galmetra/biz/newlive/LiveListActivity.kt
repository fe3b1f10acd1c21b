/*
 * Shows a paged list of live entries for one category, whose name and id arrive as intent extras.
 * The adapter is built over the same list object held in the view model's live data. Any change
 * the view model makes to that list reaches the screen once the observer calls
 * notifyDataSetChanged and ends the load-more spinner. Loading starts once in initView and again
 * on each load-more gesture, always with the same Page object. A true no-more-data flag stops
 * further load-more, and the loading flag shows or dismisses the progress indicator.
 */
package com.galmetra.biz.newlive

import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.newlive.adapters.NewliveListAdapter
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.Row
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.viewmodels.LiveListViewModel
import com.galmetra.lib.base.base.BaseViewModelActivity
import com.galmetra.lib.base.constant.CommonConstant

class LiveListActivity : BaseViewModelActivity() {

    private val liveListViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(LiveListViewModel::class.java)
    }

    private val title by lazy {
        intent.getStringExtra("key_newlive_category_name")
    }

    private val categoryId by lazy {
        intent.getStringExtra("key_newlive_category_id")
    }

    /**
     * Read once, on first use, from the view model's live data; the adapter below keeps this very
     * list, so the value must be non-null when the adapter is first created in initView.
     */
    private val data: MutableList<Row>? by lazy {
        liveListViewModel.liveObservableData.value
    }

    private val mAdapter by lazy {
        NewliveListAdapter(data!!)
    }

    private val emptyView by lazy {
        LayoutInflater.from(this).inflate(R.layout.biz_newlive_empty_view, null, false)
    }

    /**
     * One Page instance, built from the constant start number and default page size, is passed to
     * every loadData call.
     */
    private val page by lazy {
        Page(NewliveConstant.PAGE_START_NUM, NewliveConstant.PAGE_SIZE_DEFAULT)
    }

    override fun layoutId(): Int = R.layout.biz_newlive_live_list_activity

    override fun initView() {
        super.initView()

        setActTitle(title)
        setLeftViewShowAndListener()

        with(findViewById<RecyclerView>(R.id.rcLiveList)) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }

        mAdapter.setEmptyView(emptyView)
        mAdapter.setOnItemClickListener { _, _, position ->
            EnterLiveUtil.prepareEnterLive(
                mContext,
                mAdapter.data[position].id,
                mAdapter.data[position].liveType
            )
        }

        liveListViewModel.liveObservableData?.observe(this,
            Observer {
                if (CommonConstant.debugMode) {
                    Log.d("AllLiveFragment", "initView observe, live data changed")
                }
                // The list is shared with the adapter, so a change notification is enough;
                // finishLoadMore ends the pending load-more animation.
                mAdapter.notifyDataSetChanged()
                findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMore()
            })
        liveListViewModel.dataLoadNoMoreFlag.observe(this,
            Observer {
                // A false value is ignored, so load-more stays enabled.
                if (it) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLive).finishLoadMoreWithNoMoreData()
                }
            })
        liveListViewModel.showLoadingFlagData.observe(this, Observer {
            when (it) {
                true -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                }
            }
        })

        // Pull-down refresh is off; new rows arrive only through load-more.
        findViewById<SmartRefreshLayout>(R.id.refreshLive).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLive).setOnLoadMoreListener {
            categoryId?.let {
                liveListViewModel.loadData(page, it)
            }
        }

        // If the category id extra is missing, no request is made here or on load-more.
        categoryId?.let {
            liveListViewModel.loadData(page, it)
        }
    }

}
