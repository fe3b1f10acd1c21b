/*
 * Pairs the feed screen's presenter with its view. The presenter takes user actions on posts,
 * comments, rewards, the background image and the unread count, and each action has a matching
 * result callback on the View. Several results return only a message id rather than a whole item,
 * so the view has to find the affected post itself.
 */
package com.galmetra.biz.community.mvp.contract

import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.CommentConfig
import com.galmetra.biz.community.mvp.model.bean.CommunityListBean
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.UserInfoBean

interface CommunityContract {

    interface Presenter : IPresenter<View> {
        fun getCommunityList(bean: PageBean)
        fun deleteCommunity(messageId: String)
        /**
         * Takes the whole item, but the result reports only its messageId and an optType;
         * CommunityModel defines AGREE and CANCEL_AGREE as the values for that field.
         */
        fun addOrCancelLike(item: WorkmateCircleItem)
        fun addMessageComment(commentConfig: CommentConfig, commentContent: String)
        fun deleteComment(commentConfig: CommentConfig)
        fun imReward(rewardInfoBean: RewardInfoBean)
        fun getUserDetail(id: String)
        fun uploadBgImage(localPath: String)
        fun getUnreadMsg()
        fun getUserTbcCoinOrPointsCount(workmateCircleItem: WorkmateCircleItem)
        fun pointReward(amount: Int, messageId: String, toUserId: String)
    }

    interface View : IBaseView {
        fun getCommunityListResult(bean: CommunityListBean)
        fun deleteCommunityResult(messageId: String)
        fun addOrCancelLikeResult(messageId: String, optType: String)
        /**
         * Uses the nested WorkmateCircleItem.ColleagueComment, not the top-level ColleagueComment
         * bean that getUnreadMsg below receives.
         */
        fun addMessageCommentResult(colleagueComment: WorkmateCircleItem.ColleagueComment)
        fun deleteCommentResult(commentConfig: CommentConfig)
        fun imRewardResult(rewardCount: Int, coinAmount: Int, messageId: String)
        fun pointRewardResult(rewardCount: Int, pointsAmount: Int, messageId: String)
        fun getUserDetailResult(userInfoBean: UserInfoBean)
        fun uploadBgImageResult(imageUrl: String)
        fun getUnreadMsg(colleagueComment: ColleagueComment)
        /**
         * The coin count arrives as an Int, while the points count below arrives as a Float; each
         * comes with the item it was requested for.
         */
        fun getUserTbcCoinCountResult(coinAmount: Int,workmateCircleItem: WorkmateCircleItem)
        fun getUserPointsAvaliableResult(coinAmount: Float,workmateCircleItem: WorkmateCircleItem)
    }

}
