/*
 * Pairs the headline screen's presenter and view: calling getHeadlineChannel on the presenter
 * leads to getHeadlineChannelResult handing the channel list to the view.
 */
package com.galmetra.biz.task.mvp.contract

import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface HeadlineContract {

    interface Presenter : IPresenter<View> {
        /**
         * 获取资讯频道（栏目）
         */
        fun getHeadlineChannel()
    }

    interface View : IBaseView {

        /**
         * 获取资讯频道（栏目）回调
         */
        fun getHeadlineChannelResult(list: List<HeadlineChannel>)
    }
}
