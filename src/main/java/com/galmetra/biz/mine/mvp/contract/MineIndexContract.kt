/*
 * Defines the view and presenter sides for the mine index. The presenter asks for signing in, sign
 * state, user base info, the group list, an online service link, user statistics and unread notice
 * counts, and the view callbacks receive the results.
 */
package com.galmetra.biz.mine.mvp.contract

import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.biz.mine.mvp.model.bean.LoadSignInfoBean
import com.galmetra.biz.mine.mvp.model.bean.SignInInfoBean
import com.galmetra.biz.mine.mvp.model.bean.UserStatisticsBean
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.UserInfoBean

interface MineIndexContract {

    interface View : IBaseView {
        fun saveSignResult(signInInfoBean: SignInInfoBean)
        fun getLoadSignInfoResult(loadSignInfoBean: LoadSignInfoBean)
        fun getUserBaseInfoResult(userInfoBean: UserInfoBean)
        fun getGroupSsoListResult(groupList: List<GroupBean>?)
        /**
         * Hands back the title along with the link, which matches the title argument of
         * getOnlineServiceLink.
         */
        fun getOnlineServiceLinkResult(title: String, link: String)
        fun getUserStatisticsInfoResult(userStatisticsBean: UserStatisticsBean)
        /**
         * Receives two separate numbers, a total count and a message count.
         */
        fun getUnreadAppNoticeCountResult(totalCount: Int, msgCount: Int)
    }

    interface Presenter : IPresenter<View> {
        fun saveSign()
        fun getUserHaveSign()
        fun getUserBaseInfo()
        fun getGroupSsoList()
        fun getOnlineServiceLink(title: String)
        fun getUserStatisticsInfo(userId: String)
        /**
         * This is the only presenter request that takes a BaseFragment.
         */
        fun getUnreadAppNoticeCount(fg: BaseFragment)
    }
}
