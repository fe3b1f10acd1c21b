/*
 * Shows a paged list of notification entries with pull-to-refresh and load-more. Both gestures
 * call fetchData, which sets the page number and asks the presenter. The presenter answers through
 * responseSelfFeed, which either replaces or appends rows and turns off load-more once the list
 * holds total items. startLoad triggers an automatic refresh, so the first page also takes the
 * refresh path.
 */
package com.galmetra.biz.community.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.VerifyContract
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.mvp.presenter.VerifyPresenter
import com.galmetra.biz.community.ui.adapter.VerifyAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import kotlinx.android.synthetic.main.biz_community_self_feed.*

/**
 * 动态通知（审核结果）
 */
class VerifyActivity : BaseMvpActivity<VerifyPresenter>(), VerifyContract.View {

    private val page by lazy { OpenPage<ColleagueComment>() }
    // One query condition object, created once, is sent with every page request.
    private val queryCondition by lazy { ColleagueComment(needUpdateRead = true) }
    private val verifyList by lazy { arrayListOf<ColleagueComment>() }
    private val verifyAdapter by lazy { VerifyAdapter(verifyList) }

    override fun layoutId(): Int = R.layout.biz_community_self_feed

    override fun createPresenter(): VerifyPresenter = VerifyPresenter()

    override fun initView() {
        setLeftViewShowAndListener()
        setActTitle(R.string.biz_community_verify_toolbar_title)
        cycle_self_feed.layoutManager = LinearLayoutManager(this)
        cycle_self_feed.adapter = verifyAdapter
        smart_refresh_layout.setOnRefreshListener { fetchData(true) }
        smart_refresh_layout.setOnLoadMoreListener { fetchData(false) }
    }

    override fun startLoad() {
        smart_refresh_layout.autoRefresh()
    }

    private fun fetchData(refresh: Boolean) {
        // A refresh restarts at page 1, and load-more advances from the last requested page: 1,
        // then 2, then 3.
        page.pageNo = if (refresh) 1 else page.pageNo + 1
        // Rows are cleared before the page object is sent, so a request never carries earlier
        // results.
        page.rows = null
        mPresenter.requestSelfFeed(RequestSelfFeedBean(queryCondition, page), refresh)
    }

    // The page parameter hides the field of the same name, so total and rows here come from the
    // response.
    override fun responseSelfFeed(page: OpenPage<ColleagueComment>, refresh: Boolean) {
        if (refresh) {
            // The old list is cleared only on a refresh, so load-more keeps earlier rows and
            // appends new ones.
            verifyList.clear()
            smart_refresh_layout.finishRefresh()
        } else {
            smart_refresh_layout.finishLoadMore()
        }
        page.rows?.let { verifyList.addAll(it) }
        // The size is counted after appending: with total 25 and 25 rows held, load-more is
        // switched off.
        smart_refresh_layout.setNoMoreData(verifyList.size >= page.total)
        verifyAdapter.notifyDataSetChanged()
    }
}
