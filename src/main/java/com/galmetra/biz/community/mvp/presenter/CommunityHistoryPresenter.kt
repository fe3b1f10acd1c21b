/*
 * Drives a community history view: loads a paged message list and one message's detail through
 * CommunityModel streams, and uploads a custom background image through a component call. Results
 * and error text go back to the view through mRootView safe calls, so nothing is delivered while
 * it is null.
 */
package com.galmetra.biz.community.mvp.presenter

import com.billy.cc.core.component.CC
import com.galmetra.biz.community.mvp.contract.CommunityHistoryContract
import com.galmetra.biz.community.mvp.model.CommunityModel
import com.galmetra.biz.community.mvp.model.bean.RequestHistoryBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class CommunityHistoryPresenter:
        BasePresenter<CommunityHistoryContract.View>(),CommunityHistoryContract.Presenter{

    private val model = CommunityModel()

    override fun getCommunityList(bean: RequestHistoryBean) {
        addSubscription(model.searchUserMessagePage(bean)
            .subscribe({
                mRootView?.getCommunityListResult(it)
            },{
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            }))
    }

    override fun uploadBgImage(localPath: String) {
        // The upload runs in another component reached by name and action, with the local path as
        // its only, unnamed parameter; the callback runs on the main thread.
        CC.obtainBuilder("biz_community_provide")
            .setActionName("community_upload_custom_bg_provide")
            .setParamWithNoKey(localPath)
            .build().callAsyncCallbackOnMainThread { cc, result ->
                if(result.isSuccess){
                    mRootView?.uploadBgImageResult(result.getDataItemWithNoKey("") as String)
                }else{
                    mRootView?.showToast(result.errorMessage)
                }
            }
    }

    override fun getCommunityDetail(messageId: String) {
        addSubscription(model.getColleagueDetail(messageId)
            .doOnSubscribe {
                mRootView?.showLoading()
            }.doFinally {
                // doFinally hides the loading shown on subscribe, whether the request succeeds,
                // fails or is disposed.
                mRootView?.dismissLoading()
            }
            .subscribe({
                mRootView?.getCommunityDetailResult(it)
            },{
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            }))
    }
}
