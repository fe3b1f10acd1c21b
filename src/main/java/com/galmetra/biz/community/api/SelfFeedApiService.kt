/*
 * Declares the Retrofit calls behind the related-to-me and system notice lists: two paged searches
 * driven by a RequestSelfFeedBean, a detail lookup, notice deletion and marking as read. Bodies
 * here are maps of nullable strings, and the calls that return no payload type their result as
 * Void?.
 */
package com.galmetra.biz.community.api

import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Several paths here are shared with CommunityApiService and VerifyApiService under other method
 * names or types; requestSystemFeed posts to the same system-page path as VerifyApiService.
 */
interface SelfFeedApiService {

    //获取与我相关的消息
    @POST("im/searchImColleagueCommentPage.do")
    fun searchImColleagueCommentPage(@Body requestBody: RequestSelfFeedBean): Observable<BaseResponse<OpenPage<ColleagueComment>>>

    //获取平台系统消息
    @POST("im/searchImColleagueSystemPage.do")
    fun requestSystemFeed(@Body requestSelfFeedBean: RequestSelfFeedBean): Observable<BaseResponse<OpenPage<ColleagueComment>>>

    //查看动态状态
    @POST("im/getColleagueDetail.do")
    fun getColleagueDetail(@Body requestSelfFeedBean: Map<String, String?>): Observable<BaseResponse<WorkmateCircleItem>>

    //通过系统假删除通知
    @POST("im/fakeDeleteCommentMsg.do")
    fun fakeDeleteCommentMsg(@Body requestSelfFeedBean: Map<String, String?>): Observable<BaseResponse<Void?>>

    //与我相关+系统已读
    @POST("im/emptyAllPromoteMsg.do")
    fun emptyAllPromoteMsg(): Observable<BaseResponse<Void?>>

    //未读消息标记为已读
    @POST("im/getUnreadCountFace.do")
    fun getUnreadCountFace(@Body requestSelfFeedBean: Map<String, String?>): Observable<BaseResponse<Void?>>
}
