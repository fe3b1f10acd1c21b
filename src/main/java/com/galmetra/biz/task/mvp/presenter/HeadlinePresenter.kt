/*
 * Loads the top-level headline channels on each call and gives them to the view. On an error the
 * view shows a toast from ExceptionHandle and receives no result.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.contract.HeadlineContract
import com.galmetra.biz.task.mvp.model.HeadlineModel
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.exception.ExceptionHandle

class HeadlinePresenter : BasePresenter<HeadlineContract.View>(), HeadlineContract.Presenter {

    private val model: HeadlineModel by lazy { HeadlineModel() }

    override fun getHeadlineChannel() {
        addSubscription(model.listFirstChannel().subscribe({
            mRootView?.getHeadlineChannelResult(it)
        }, { mRootView?.showToast(ExceptionHandle.handleMessage(it)) }))
    }
}
