/*
 * Loads the user's collected topics and removes chosen ones, always giving the attached view an
 * outcome. A failed load is shown as an empty list, and a failed removal still triggers a refresh.
 * The load subscription is registered with addSubscription. The removal subscription is kept
 * nowhere.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.mine.mvp.contract.MineCollectedTopicContact
import com.galmetra.biz.mine.mvp.model.MineCollectedTopicModel
import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedTopicPresenter : BasePresenter<MineCollectedTopicContact.View>() ,MineCollectedTopicContact.Presenter {

    private val mineCollectedTopicModel: MineCollectedTopicModel by lazy { MineCollectedTopicModel() }

    override fun getCollectionTopics(page: PageBean) {
        addSubscription(mineCollectedTopicModel.getCollectionTopic(page).subscribe({
            mRootView?.showCollectionTopics(it.bizResult)
        }, {
            // When the load fails, the view gets an empty list, so it can show an empty state
            // instead of waiting.
            mRootView?.showCollectionTopics(emptyList())
        }))
    }

    override fun cancelCollection(list: ArrayList<TopicBean>) {
        // Each topic is identified by expressId, collected in input order.
        val expressIds = java.util.ArrayList<String>()
        for (bean in list) {
            expressIds.add(bean.expressId)
        }
        mineCollectedTopicModel.cancleCollectionTopicList(expressIds).subscribe({
            mRootView?.refreshCollectedTopics()
        }, {
            // Shows the error text briefly, then refreshes anyway so the list matches the server
            // again.
            ToastUtils.showShort(it.localizedMessage)
            mRootView?.refreshCollectedTopics()
        })
    }

}
