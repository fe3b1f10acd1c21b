/*
 * Defines the view and presenter sides for collected KmBean items: the presenter loads a page or
 * cancels chosen items, and the view shows a list that may be null, or refreshes.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.KmBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface MineCollectedKmsContract {

    interface View : IBaseView {
        fun showMyCollectedKnowledges(knowledgeList: MutableList<KmBean>?)
        fun refreshCollectedKnowledges()
    }

    interface Presenter: IPresenter<View> {
        fun getMyCollectionKnowledges(page: PageBean)
        fun cancelCollection(knowledgeList: List<KmBean>)
    }
}
