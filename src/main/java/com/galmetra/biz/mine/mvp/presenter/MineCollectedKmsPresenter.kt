/*
 * Pages through the user's collected knowledge items and removes chosen items from the collection,
 * reporting back to the attached view. Both calls subscribe to the lazily created model and
 * register the subscription with addSubscription. The view is reached only through mRootView, so
 * nothing happens when no view is attached.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.galmetra.biz.mine.mvp.contract.MineCollectedKmsContract
import com.galmetra.biz.mine.mvp.model.MineCollectedKmsModel
import com.galmetra.biz.mine.mvp.model.bean.KmBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedKmsPresenter : BasePresenter<MineCollectedKmsContract.View>(), MineCollectedKmsContract.Presenter {

    private val mineCollectedKmsModel: MineCollectedKmsModel by lazy { MineCollectedKmsModel() }

    override fun getMyCollectionKnowledges(page: PageBean) {
        addSubscription(mineCollectedKmsModel.getMyCollectionKnowledges(page).subscribe {
            // The result is copied into a mutable list. A null bizResult reaches the view as null.
            mRootView?.showMyCollectedKnowledges(it.bizResult?.toMutableList())
        })
    }

    override fun cancelCollection(knowledgeList: List<KmBean>) {
        // When the removal succeeds, the view refreshes its whole list rather than dropping the
        // removed items.
        addSubscription(mineCollectedKmsModel.cancleCollection(getKnowledgeIdList(knowledgeList)).subscribe {
            mRootView?.refreshCollectedKnowledges()
        })
    }

    /**
     * Collects knowledgeId from each item, in input order.
     */
    private fun getKnowledgeIdList(knowledgeList: List<KmBean>): ArrayList<String> {
        val list = ArrayList<String>()
        for (knowledge in knowledgeList) {
            list.add(knowledge.knowledgeId)
        }
        return list
    }

}
