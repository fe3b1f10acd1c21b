/*
 * Declares the Retrofit endpoints for the colleague feed: publishing and editing posts, paging the
 * feed and a user's history, comments, likes, deletion, rewards and the background image. Each
 * call POSTs to a path relative to the Retrofit base URL and emits one BaseResponse through an
 * RxJava Observable, typed Void where only the status matters. Most bodies are single-entry maps
 * whose key the caller picks, wrapping one bean or string. getColleagueDetail, emptyAllPromoteMsg
 * and getUnreadCountFace post to the same paths as SelfFeedApiService but declare different body
 * or result types here.
 */
package com.galmetra.biz.community.api

import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.CommunityListBean
import com.galmetra.biz.community.mvp.model.bean.OpenColleagueMessage
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestHistoryBean
import com.galmetra.biz.community.mvp.model.bean.RequestRewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardDetailBean
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.SendColleagueBean
import com.galmetra.biz.community.mvp.model.bean.ShortVideoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Kotlin's Map value types free of Java wildcards in the generated method signatures, so
 * Retrofit sees the exact declared body types, such as Map<String, SendColleagueBean>, when it
 * picks a converter for each request body.
 */
@JvmSuppressWildcards
interface CommunityApiService {
    //转发输入内容
    @POST("im/publishColleagueMsgWithShare.do")
    fun publishColleagueMsgWithShare(@Body sendColleagueBean: Map<String, SendColleagueBean>): Observable<BaseResponse<Boolean>>

    //获取我的推送信息
    @POST("im/searchColleagueMessagePage.do")
    fun searchColleagueMessagePage(@Body pageBean: Map<String, PageBean>): Observable<BaseResponse<CommunityListBean>>

    /**
     * 获取动态详情信息
     */
    @POST("im/getColleagueDetail.do")
    fun getColleagueDetail(@Body colleagueMessageId: Map<String, String>): Observable<BaseResponse<WorkmateCircleItem>>

    /**
     * 查询用户相关消息
     */
    @POST("im/searchUserMessagePage.do")
    fun searchUserMessagePage(@Body requestBody: RequestHistoryBean): Observable<BaseResponse<OpenPage<WorkmateCircleItem>>>

    /**
     * 获取用户有关信息标为已读
     */

    @POST("im/emptyAllPromoteMsg.do")
    fun emptyAllPromoteMsg(): Observable<BaseResponse<Void>>

    /**
     * 更新拍小视频状态和UI界面样式
     */
    @POST("im/updateColleagueAndStatus.do")
    fun updateColleagueAndStatus(@Body body: Map<String, OpenColleagueMessage>): Observable<BaseResponse<Boolean>>

    /**
     * 保存拍小视频
     */
    @POST("microVideo/saveMicroVideo.do")
    fun saveMicroVideo(@Body body: Map<String, ShortVideoBean>): Observable<BaseResponse<String>>

    /**
     * 返回消息标签[imColleagueLabelList]名称为动态发布页的提示文字
     */
    @POST("im/getMessageUserDetail.do")
    fun getMessageUserDetail(@Body body : Map<String,String>): Observable<BaseResponse<UserInfoBean>>

    /**
     * 添加评论
     */
    @POST("im/addMessageComment.do")
    fun addMessageComment(@Body sendColleagueBean: Map<String, WorkmateCircleItem.ColleagueComment>): Observable<BaseResponse<String>>

    /**
     * 未读消息标记为已读
     */
    @POST("im/getUnreadCountFace.do")
    fun getUnreadCountFace(@Body body : Map<String,Boolean>): Observable<BaseResponse<ColleagueComment>>

    /**
     * 点赞
     */
    @POST("im/agreeOrCancelMsg.do")
    fun agreeOrCancelMsg(@Body message : Map<String, String>):
            Observable<BaseResponse<String>>
    /**
     * 删除动态
     */
    @POST("im/fakeDeleteMessage.do")
    fun fakeDeleteMessage(@Body commentId: Map<String, String>): Observable<BaseResponse<Boolean>>


    /**
     * Sends the background image data as string pairs under keys the caller chooses; the response
     * carries no payload, so callers can only read the BaseResponse status.
     */
    @POST("im/saveColleagueBgImg.do")
    fun saveColleagueBgImg(@Body bgList: Map<String, String>): Observable<BaseResponse<Void>>




    /**
     * 翻页查询打赏详情
     */
    @POST("im/getTipDetailByColleagueMessageId.do")
    fun getTipDetailByColleagueMessageId(@Body rewardDetailBean: RequestRewardDetailBean): Observable<BaseResponse<OpenPage<RewardDetailBean>>>


    /**
     * 动态打赏
     */
    @POST("im/imReward.do")
    fun imReward(@Body rewardInfoBean: Map<String, RewardInfoBean>): Observable<BaseResponse<WorkmateCircleItem>>


    /**
     * 动态删除评论
     */
    @POST("im/deleteComment.do")
    fun deleteComment(@Body imDeleteComment: Map<String, String>): Observable<BaseResponse<Void>>

}
