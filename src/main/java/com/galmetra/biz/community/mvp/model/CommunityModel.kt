/*
 * Wraps the feed's server calls as RxJava Observables. Each method either packs its arguments into
 * a map keyed by the server's field names or sends a request bean as is, then applies the ioToMain
 * scheduler transformer. Most methods then pass through handleResult, which turns
 * Observable<BaseResponse<T>> into Observable<T>. agreeOrCancelMsg and deleteComment return the
 * envelope itself, leaving callers to read it. Point rewards go through a separate
 * PointRewardService, and every other call goes through CommunityApiService.
 */
package com.galmetra.biz.community.mvp.model

import com.galmetra.biz.community.api.CommunityApiService
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.CommunityListBean
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestHistoryBean
import com.galmetra.biz.community.mvp.model.bean.RequestRewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.api.PointRewardService
import com.galmetra.lib.base.bean.CommunityPointRewardResult
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class CommunityModel {

    /**
     * Built by createApiService, whereas rewardPointService below comes from createBaseApiService;
     * every call except rewardPoints goes through this service.
     */
    private val apiService: CommunityApiService = RetrofitManager.createApiService(
        CommunityApiService::class.java )
    private val rewardPointService: PointRewardService = RetrofitManager.createBaseApiService(
        PointRewardService::class.java )

    /**
     * 获取列表数据
     */
    fun getCommunityList(pageBean: PageBean): Observable<CommunityListBean> {
        // The page bean is nested under openPage rather than sent as the body itself.
        return apiService.searchColleagueMessagePage(mapOf( "openPage" to pageBean ))
            .compose(SchedulerUtils.ioToMain<BaseResponse<CommunityListBean>>())
            .compose(ResponseUtils.handleResult<CommunityListBean>())
    }

    /**
     * 删除朋友圈中的某条数据
     */
    fun fakeDeleteMessage(commentId: String): Observable<Boolean> {
        // The commentId argument is sent under the messageId key.
        return apiService.fakeDeleteMessage(mapOf("messageId" to commentId))
            .compose(SchedulerUtils.ioToMain<BaseResponse<Boolean>>())
            .compose(ResponseUtils.handleResult<Boolean>())
    }

    /**
     * 清空所有提醒消息
     */
    fun emptyAllPromoteMsg(): Observable<Void> {
        return apiService.emptyAllPromoteMsg()
            .compose(SchedulerUtils.ioToMain<BaseResponse<Void>>())
            .compose(ResponseUtils.handleResult<Void>())
    }

    /**
     * 点赞或取消点赞
     */
    fun agreeOrCancelMsg(
        messageId: String,
        optType: String
    ): Observable<BaseResponse<String>> {
        // There is no handleResult step, so subscribers receive BaseResponse<String> and must
        // check it themselves; the companion constants supply AGREE and CANCEL_AGREE for optType.
        return apiService.agreeOrCancelMsg(mapOf("messageId" to messageId,"optType" to optType))
            .compose(SchedulerUtils.ioToMain<BaseResponse<String>>())
    }

    /**
     * 评论操作
     */
    fun addMessageComment(colleagueComment: WorkmateCircleItem.ColleagueComment): Observable<String> {
        // The nested comment object is wrapped under openColleagueComment, and the unwrapped
        // payload is a String.
        return apiService.addMessageComment(mapOf("openColleagueComment" to colleagueComment))
            .compose(SchedulerUtils.ioToMain<BaseResponse<String>>())
            .compose(ResponseUtils.handleResult<String>())
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: String): Observable<BaseResponse<Void>> {
        // Like agreeOrCancelMsg, this returns the raw BaseResponse<Void> for the caller to
        // inspect.
        return apiService.deleteComment(mapOf("commentId" to commentId))
            .compose(SchedulerUtils.ioToMain<BaseResponse<Void>>())
    }

    /**
     * 打赏接口
     */
    fun imReward(rewardInfo: RewardInfoBean): Observable<WorkmateCircleItem> {
        // The reward bean goes under openRewardInfo, and the unwrapped payload is a
        // WorkmateCircleItem.
        return apiService.imReward(mapOf("openRewardInfo" to rewardInfo))
            .compose(SchedulerUtils.ioToMain<BaseResponse<WorkmateCircleItem>>())
            .compose(ResponseUtils.handleResult<WorkmateCircleItem>())
    }

    /**
     *通过消息id获取打赏详情
     */
    fun getTipDetailByColleagueMessageId(requestBean: RequestRewardDetailBean): Observable<OpenPage<RewardDetailBean>> {
        // Sends the request bean directly as the body, without a wrapping map;
        // searchUserMessagePage does the same.
        return apiService.getTipDetailByColleagueMessageId(requestBean)
            .compose(SchedulerUtils.ioToMain<BaseResponse<OpenPage<RewardDetailBean>>>())
            .compose(ResponseUtils.handleResult<OpenPage<RewardDetailBean>>())
    }

    /**
     * 获取个人信息
     */
    fun getMessageUserDetail(userId: String): Observable<UserInfoBean> {
        return apiService.getMessageUserDetail(mapOf("userId" to userId))
            .compose(SchedulerUtils.ioToMain<BaseResponse<UserInfoBean>>())
            .compose(ResponseUtils.handleResult<UserInfoBean>())
    }

    /**
     * 保存背景图
     */
    fun saveColleagueBgImg(id: String): Observable<Void> {
        // Only an id is sent, under storedFileId; no image data passes through this call.
        return apiService.saveColleagueBgImg(mapOf("storedFileId" to id))
            .compose(SchedulerUtils.ioToMain<BaseResponse<Void>>())
            .compose(ResponseUtils.handleResult<Void>())
    }

    /**
     * 获取详情
     */
    fun getColleagueDetail(messageId: String): Observable<WorkmateCircleItem> {
        return apiService.getColleagueDetail(mapOf("messageId" to messageId))
            .compose(SchedulerUtils.ioToMain<BaseResponse<WorkmateCircleItem>>())
            .compose(ResponseUtils.handleResult<WorkmateCircleItem>())
    }

    /**
     * 分页获取用户的消息列表
     */
    fun searchUserMessagePage(requestBean: RequestHistoryBean): Observable<OpenPage<WorkmateCircleItem>> {
        return apiService.searchUserMessagePage(requestBean)
            .compose(SchedulerUtils.ioToMain<BaseResponse<OpenPage<WorkmateCircleItem>>>())
            .compose(ResponseUtils.handleResult<OpenPage<WorkmateCircleItem>>())
    }

    fun getUnreadCountFace(): Observable<ColleagueComment> {
        // Always sends isRead as false, so the query is fixed to unread entries; the payload is
        // the top-level ColleagueComment bean.
        return apiService.getUnreadCountFace(mapOf("isRead" to false))
            .compose(SchedulerUtils.ioToMain<BaseResponse<ColleagueComment>>())
            .compose(ResponseUtils.handleResult<ColleagueComment>())
    }

    fun rewardPoints(
        amount: Int,
        messageId: String,
        toUserId: String
    ): Observable<CommunityPointRewardResult> {
        // amount, messageId and toUserId come from the caller, while appCode im and source APP are
        // fixed, and messageId travels as referId. For example, amount 10 on message m1 to user u2
        // sends {amount=10, appCode=im, referId=m1, source=APP, toUserId=u2}.
        return rewardPointService.rewardPointToCollegeCommunity(
            mapOf(
                "amount" to amount,
                "appCode" to "im",
                "referId" to messageId,
                "source" to "APP",
                "toUserId" to toUserId
            )
        )
            .compose(SchedulerUtils.ioToMain<BaseResponse<CommunityPointRewardResult>>())
            .compose(ResponseUtils.handleResult<CommunityPointRewardResult>())
    }

    /**
     * Values for the optType field sent by agreeOrCancelMsg.
     */
    companion object {
        const val OPT_TYPE_AGREE = "AGREE"
        const val OPT_TYPE_CANCEL_AGREE = "CANCEL_AGREE"
    }

}
