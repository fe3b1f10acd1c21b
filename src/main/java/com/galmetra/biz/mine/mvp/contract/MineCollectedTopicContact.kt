/*
 * Groups the collected topics view and presenter inside a class that holds only these nested
 * interfaces. The presenter loads a page or cancels an ArrayList of topics, and the view shows a
 * list that may be null, or refreshes.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.TopicBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedTopicContact {
    interface View: IBaseView {
        fun showCollectionTopics(topics: List<TopicBean>?)
        fun refreshCollectedTopics()
    }

    interface Presenter: IPresenter<View> {
        fun getCollectionTopics(page: PageBean)
        fun cancelCollection(topicList: ArrayList<TopicBean>)
    }
}
