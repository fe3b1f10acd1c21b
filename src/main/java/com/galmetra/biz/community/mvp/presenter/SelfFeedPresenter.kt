/*
 * Connects a feed screen to SelfFeedModel, with one method per request: each starts one model call
 * and forwards its result to the matching callback on the view held in mRootView. All five methods
 * follow the same sequence: the loading indicator is shown when the stream is subscribed and
 * hidden in doFinally, so it closes on both success and error. On failure, ExceptionHandle turns
 * the error into a message shown as a toast, and the view is cast to SelfFeedsActivity so the
 * pull-to-refresh layout can be told to finish refreshing. Every disposable is handed to
 * addSubscription in BasePresenter.
 */
package com.galmetra.biz.community.mvp.presenter

import android.content.Context
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.SelfFeedContract
import com.galmetra.biz.community.mvp.model.SelfFeedModel
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.ui.SelfFeedsActivity
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class SelfFeedPresenter: BasePresenter<SelfFeedContract.View>(), SelfFeedContract.Presenter {

    private val selfFeedModel = SelfFeedModel()

    /**
     * 获取自己的动态
     */
    override fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean) {
        // The refresh flag is not used by the presenter or the model call; it is passed unchanged
        // to the view along with the loaded page.
        val disposable = selfFeedModel.requestSelfFeed(requestSelfFeedBean)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ page ->
                mRootView?.responseSelfFeedSuccess(page, refresh)
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as SelfFeedsActivity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        // Registering the disposable with BasePresenter keeps this request tied to the presenter's
        // subscription handling instead of being left untracked.
        addSubscription(disposable)
    }

    override fun deleteAll() {
        // The response body is ignored; success is reported only through the no-argument
        // deleteAllSuccess callback.
        val disposable = selfFeedModel.deleteAll()
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ response ->
                mRootView?.deleteAllSuccess()
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as SelfFeedsActivity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        addSubscription(disposable)
    }

    /**
     * Only commentId goes to the model, while position is passed through to
     * deleteSingleItemSuccess. This lets the view know which row to drop, for example position 3
     * for the fourth row.
     */
    override fun deleteSingleItem(commentId: String?, position: Int) {
        val disposable = selfFeedModel.deleteSingleItem(commentId)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ response ->
                mRootView?.deleteSingleItemSuccess(position)
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as SelfFeedsActivity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        addSubscription(disposable)
    }

    /**
     * get detail
     */
    override fun getToDetail(commentId: String?, context: Context, from: String) {
        // Neither context nor from is part of the request; both are handed back, together with the
        // fetched item, to getToDetailSuccess.
        val disposable = selfFeedModel.getColleagueDetail(commentId)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ item ->
                mRootView?.getToDetailSuccess(item, context, from)
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as SelfFeedsActivity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        addSubscription(disposable)
    }

    /**
     * 获取系统消息动态
     */
    override fun requestSystemFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean) {
        // Follows the same steps as requestSelfFeed but calls the system-feed endpoint and
        // delivers the page to responseSystemFeed.
        val disposable = selfFeedModel.requestSystemFeed(requestSelfFeedBean)
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({ page ->
                mRootView?.responseSystemFeed(page, refresh)
            }, { e ->
                mRootView?.showToast(ExceptionHandle.handleMessage(e))
                (mRootView as SelfFeedsActivity).findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            })
        addSubscription(disposable)
    }
}
