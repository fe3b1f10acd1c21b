/*
 * Defines the view and presenter sides for collected QaBean items: the presenter loads a page or
 * cancels chosen items, and the view gets a read-only list that may be null, or refreshes.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.QaBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

interface MineCollectedQasContract {
    interface View: IBaseView{
        fun showMyCollectedQuestions(questionList: List<QaBean>?)
        fun refreshCollectedQuestions()
    }

    interface Presenter: IPresenter<View> {
        fun getMyCollectionQuestions(page: PageBean)
        fun cancelCollection(questionList: List<QaBean>)
    }
}
