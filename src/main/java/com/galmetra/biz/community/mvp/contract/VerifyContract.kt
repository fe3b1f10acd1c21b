/*
 * Declares a single paged request and its result, with the same request bean,
 * OpenPage<ColleagueComment> shape and refresh flag as SelfFeedContract.requestSelfFeed.
 */
package com.galmetra.biz.community.mvp.contract

import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface VerifyContract {
    interface View : IBaseView {
        fun responseSelfFeed(page: OpenPage<ColleagueComment>, refresh: Boolean)
    }

    interface Presenter : IPresenter<View> {

        fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean)
    }
}
