/*
 * Loads reward details for a colleague message and passes each page to the view, together with the
 * refresh flag; errors become a toast.
 */
package com.galmetra.biz.community.mvp.presenter

import com.galmetra.biz.community.mvp.contract.RewardDetailContract
import com.galmetra.biz.community.mvp.model.CommunityModel
import com.galmetra.biz.community.mvp.model.bean.RequestRewardDetailBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class RewardDetailPresenter : BasePresenter<RewardDetailContract.View>(), RewardDetailContract.Presenter {
    private val model: CommunityModel = CommunityModel()
    /**
     * refresh plays no part in the request; it is only forwarded to the view with the page.
     */
    override fun getRewardDetail(requestBean: RequestRewardDetailBean, refresh: Boolean) {
        val disposable = model.getTipDetailByColleagueMessageId(requestBean)
                .subscribe( { page -> mRootView?.getRewardDetailResult(page, refresh) }
                ) { e -> mRootView?.showToast(ExceptionHandle.handleMessage(e)) }
        addSubscription(disposable)
    }

}
