/*
 * Loads the endless video list and single videos through EndlessVideoModel, and reports watch time
 * back to it. Both fetches show loading on subscribe and clear it in doFinally. They then either
 * pass the result to the view or toast an ExceptionHandle message. The watch-time save runs
 * silently.
 */
package com.galmetra.biz.endless.mvp.presenter

import com.galmetra.biz.endless.mvp.contract.EndlessVideoContract
import com.galmetra.biz.endless.mvp.model.EndlessVideoModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

class EndlessVideoPresenter() : BasePresenter<EndlessVideoContract.View>(),
    EndlessVideoContract.Presenter {

    private val model: EndlessVideoModel = EndlessVideoModel()

    override fun getVideoInfoList(pageBean: PageBean) {
        addSubscription(
            model.getVideoInfoList(pageBean)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    mRootView?.getVideoInfoListResult(it.bizResult)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        )
    }

    override fun getVideoInfoById(videoId: String) {
        addSubscription(
            model.getVideoInfoById(videoId)
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .doFinally {
                    mRootView?.dismissLoading()
                }
                .subscribe({
                    // Unlike the list call, this passes the whole response to the view rather than
                    // its bizResult.
                    mRootView?.getVideoInfoByIdResult(it)
                }, {
                    mRootView?.showToast(ExceptionHandle.handleMessage(it))
                })
        )
    }

    override fun saveVideoViewedAndTime(time: Int, videoId: String) {
        // Errors are ignored and the view gets no callback, so a failed save of the viewing time
        // is never visible.
        addSubscription(
            model.saveVideoViewedAndTime(time, videoId)
                .subscribe({}, {})
        )
    }
}
