/*
 * Requests one page of reward details for a post. The refresh flag appears on both the request and
 * the result, so each page reaches the view tagged as a reload or not.
 */
package com.galmetra.biz.community.mvp.contract

import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestRewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardDetailBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface RewardDetailContract {

    interface View : IBaseView {
        fun getRewardDetailResult(result: OpenPage<RewardDetailBean>, refresh: Boolean)

    }

    interface Presenter : IPresenter<RewardDetailContract.View> {
        fun getRewardDetail(requestBean: RequestRewardDetailBean, refresh: Boolean)

    }

}
