/*
 * Declares a paged history list, a single-post detail lookup and a background upload, each
 * answered by its own View callback; the page and detail types match what
 * CommunityModel.searchUserMessagePage and getColleagueDetail return.
 */
package com.galmetra.biz.community.mvp.contract

import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestHistoryBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface CommunityHistoryContract {

    interface View : IBaseView {
        fun getCommunityListResult(bean: OpenPage<WorkmateCircleItem>)
        fun getCommunityDetailResult(item: WorkmateCircleItem)
        fun uploadBgImageResult(imageUrl: String)

    }

    interface Presenter : IPresenter<CommunityHistoryContract.View> {
        fun getCommunityList(bean: RequestHistoryBean)
        fun getCommunityDetail(messageId: String)
        fun uploadBgImage(localPath: String)
    }

}
