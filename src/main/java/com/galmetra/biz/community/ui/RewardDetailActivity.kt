/*
 * Shows a paged list of rewarders for the message named by the "messageId" extra. One lazily built
 * requestBean wraps the messageId and the page object. The refresh and load-more handlers set
 * pageNo on that page object, then send requestBean to the presenter along with a refresh flag.
 * getRewardDetailResult uses that flag to end the matching refresh-layout state, to clear the list
 * on refresh and then to append the returned rows. loadedPageNo records which page was last
 * applied, and load-more builds its next request from it.
 */
package com.galmetra.biz.community.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.RewardDetailContract
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestRewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardDetailBean
import com.galmetra.biz.community.mvp.presenter.RewardDetailPresenter
import com.galmetra.biz.community.ui.adapter.RewardDetailAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_community_reward_detail_activity.*

/**
 * 打赏者详情
 */
class RewardDetailActivity : BaseMvpActivity<RewardDetailPresenter>(), RewardDetailContract.View {

    private val messageId by lazy {
        // An absent extra becomes an empty id rather than null.
        intent.getStringExtra("messageId") ?: ""
    }
    private val rewardList by lazy {
        ArrayList<RewardDetailBean>()
    }

    private val rewardAdapter by lazy {
        RewardDetailAdapter(rewardList)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(mContext)
    }

    // requestBean is built with this page object; the handlers change pageNo on it before each
    // send.
    private val page by lazy {
        OpenPage<Nothing?>()
    }

    private val requestBean by lazy {
        RequestRewardDetailBean(messageId, page)
    }

    // The last page number whose response has been applied to the list.
    private var loadedPageNo = page.pageNo


    override fun layoutId() = R.layout.biz_community_reward_detail_activity

    override fun createPresenter() = RewardDetailPresenter()

    override fun initView() {
        setLeftViewShowAndListener()
        setActTitle(R.string.biz_community_reward_detail_title)
        rcCommunityRewardDetail.layoutManager = layoutManager
        rcCommunityRewardDetail.addItemDecoration(RecycleViewDivider())
        rcCommunityRewardDetail.adapter = rewardAdapter
        refreshCommunityReward.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always goes back to page 1, and the true flag makes the result replace
                // the list.
                page.pageNo = 1
                mPresenter.getRewardDetail(requestBean, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is set from the last loaded page before the request is made, so a failed
                // page is requested again on the next load-more.
                page.pageNo = loadedPageNo + 1
                mPresenter.getRewardDetail(requestBean, false)
            }
        })
    }

    // The first load is treated as a refresh, so it clears the list and sets the no-more-data
    // state.
    override fun startLoad() {
        mPresenter.getRewardDetail(requestBean, true)
    }

    override fun getRewardDetailResult(result: OpenPage<RewardDetailBean>, refresh: Boolean) {
        if (refresh) {
            // When hasNext is false, the layout is finished with no more data, which stops further
            // load-more calls.
            if (result.hasNext) {
                refreshCommunityReward.finishRefresh()
            } else {
                refreshCommunityReward.finishRefreshWithNoMoreData()
            }
            // The old rows are cleared only once the refresh response arrives, so they stay
            // visible until then.
            rewardList.clear()
        } else {
            if (result.hasNext) {
                refreshCommunityReward.finishLoadMore()
            } else {
                refreshCommunityReward.finishLoadMoreWithNoMoreData()
            }
        }
        // Recorded only when a response is applied; for example, after page 3 is appended, the
        // next load-more asks for page 4.
        loadedPageNo = page.pageNo
        // Null rows add nothing, but the adapter is still notified, so a refresh with no rows
        // leaves the list empty.
        result.rows?.let {
            rewardList.addAll(it)
        }
        rewardAdapter.notifyDataSetChanged()
    }
}
