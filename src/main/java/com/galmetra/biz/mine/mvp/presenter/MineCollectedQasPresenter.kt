/*
 * Fetches the user's collected questions page by page and removes chosen questions from the
 * collection. Requests go through a lazily built model, and each subscription is handed to
 * addSubscription. The view is reached only through mRootView, so no callback reaches a detached
 * view.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.galmetra.biz.mine.mvp.contract.MineCollectedQasContract
import com.galmetra.biz.mine.mvp.model.MineCollectedQasModel
import com.galmetra.biz.mine.mvp.model.bean.QaBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedQasPresenter : BasePresenter<MineCollectedQasContract.View>() ,MineCollectedQasContract.Presenter{

    private val mineCollectedQasModel : MineCollectedQasModel by lazy { MineCollectedQasModel() }

    override fun getMyCollectionQuestions(page: PageBean) {
        addSubscription(mineCollectedQasModel.getMyCollectionQuestions(page).subscribe {
            // Unlike the course, knowledge and video presenters, this passes bizResult to the view
            // as it is, without copying it into a mutable list.
            mRootView?.showMyCollectedQuestions(it.bizResult)
        })
    }

    override fun cancelCollection(questionList: List<QaBean>) {
        // Sends only question ids. When the removal succeeds, the view reloads its list.
        addSubscription(mineCollectedQasModel.cancleCollection(getQuestionIdList(questionList)).subscribe {
            mRootView?.refreshCollectedQuestions()
        })
    }

    /**
     * Reads questionId from each question, in the order given.
     */
    private fun getQuestionIdList(questionList: List<QaBean>):ArrayList<String>{
        var list = ArrayList<String>()
        for(question in questionList){
            list.add(question.questionId)
        }
        return list
    }

}
