/*
 * Loads a feed page through VerifyModel and delivers it to the view, showing loading while the
 * request runs and hiding it in doFinally. On error, the message from ExceptionHandle is shown as
 * a toast, and the view, cast to Activity, finishes its refresh layout.
 */
package com.galmetra.biz.community.mvp.presenter

import android.app.Activity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.VerifyContract
import com.galmetra.biz.community.mvp.model.VerifyModel
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class VerifyPresenter: BasePresenter<VerifyContract.View>(), VerifyContract.Presenter {

    private val verifyModel = VerifyModel()

    /**
     * 获取自己的动态
     */
    override fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean) {
        // The refresh flag is only forwarded to responseSelfFeed together with the page; the
        // disposable is then registered through addSubscription.
        val disposable = verifyModel.requestSelfFeed(requestSelfFeedBean)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ page ->
                mRootView?.responseSelfFeed(page, refresh)
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as Activity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        addSubscription(disposable)
    }
}
