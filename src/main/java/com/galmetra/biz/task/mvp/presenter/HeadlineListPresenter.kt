/*
 * Fetches the content of one headline channel and passes it to the view, choosing the model call
 * by channel id. On failure the view shows a toast built by ExceptionHandle and gets no result.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.contract.HeadlineListContract
import com.galmetra.biz.task.mvp.model.HeadlineModel
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsQueryBean
import com.galmetra.biz.task.mvp.model.bean.OpenPage
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

class HeadlineListPresenter : BasePresenter<HeadlineListContract.View>(),
    HeadlineListContract.Presenter {

    private val model: HeadlineModel by lazy { HeadlineModel() }

    override fun getChannelContent(page: PageBean, channelId: String) {
        // Only the exact id "main_news" takes this branch, and the page argument goes unused here.
        if (channelId == "main_news"){
            // The latest-info list is unpaged, so it is wrapped in a default page
            addSubscription(model.listLatestInfoContent().subscribe({
                mRootView?.getChannelContentResult(OpenPage(rows = it))
            }, { mRootView?.showToast(ExceptionHandle.handleMessage(it)) }))
        }else{
            // Any other id, including an empty one, runs the paged query with the caller's page.
            addSubscription(model.getAvailableContents(HeadlineNewsQueryBean(page, channelId)).subscribe({
                mRootView?.getChannelContentResult(it)
            }, { mRootView?.showToast(ExceptionHandle.handleMessage(it)) }))
        }
    }
}
