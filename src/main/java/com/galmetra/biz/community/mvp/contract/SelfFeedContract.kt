/*
 * Declares two paged feeds, the user's own feed and a system feed, both built from
 * RequestSelfFeedBean and both returning OpenPage<ColleagueComment>. It also covers deleting one
 * entry or all entries and jumping to a post's detail.
 */
package com.galmetra.biz.community.mvp.contract

import android.content.Context
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface SelfFeedContract {
    interface View : IBaseView {
        fun deleteSingleItemSuccess(position: Int)
        fun deleteAllSuccess()
        fun responseSelfFeedSuccess(page: OpenPage<ColleagueComment>, refresh: Boolean)
        fun responseSystemFeed(page: OpenPage<ColleagueComment>, refresh: Boolean)
        fun getToDetailSuccess(workmateCircleItem: WorkmateCircleItem, context: Context, from: String)
    }

    interface Presenter : IPresenter<View> {
        /**
         * The success callback carries only the position, so the view removes the row by index;
         * commentId is nullable here.
         */
        fun deleteSingleItem(commentId: String?, position: Int)
        fun deleteAll()
        fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean)
        fun requestSystemFeed(requestSelfFeedBean: RequestSelfFeedBean, refresh: Boolean)
        /**
         * getToDetailSuccess takes the same Context and from values alongside the loaded item.
         */
        fun getToDetail(commentId: String?, context: Context, from: String)
    }

}
