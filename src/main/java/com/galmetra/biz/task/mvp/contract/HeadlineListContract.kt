/*
 * Defines the presenter and view for one channel's headline list: getChannelContent takes a page
 * and a channel id, and the view receives the matching page of news.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.OpenPage
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface HeadlineListContract {

    /**
     * 获取资讯列表
     */
    interface Presenter : IPresenter<View> {
        fun getChannelContent(page: PageBean, channelId: String)
    }

    interface View : IBaseView {
        fun getChannelContentResult(page: OpenPage<HeadlineNewsBean>)
    }
}
