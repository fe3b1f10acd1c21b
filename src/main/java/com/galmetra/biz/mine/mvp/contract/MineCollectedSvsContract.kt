/*
 * Defines the view and presenter sides for collected SvBean items: the presenter loads a page or
 * cancels chosen items, and the view shows a mutable list that may be null, or refreshes.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.SvBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface MineCollectedSvsContract {
    interface View : IBaseView {
        fun showMyCollectedShortVideos(shortVideoList: MutableList<SvBean>?)
        fun refreshCollectedShortVideos()
    }

    interface Presenter : IPresenter<View> {
        fun getMyCollectedShortVideos(page: PageBean)
        fun cancelCollection(shortVideoList: List<SvBean>)
    }
}
