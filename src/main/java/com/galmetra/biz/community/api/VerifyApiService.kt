/*
 * Declares one paged Retrofit call for the notice screen that returns pages of ColleagueComment.
 */
package com.galmetra.biz.community.api

import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Despite its method name, the only call posts to the system-page path, the same one
 * SelfFeedApiService.requestSystemFeed uses.
 */
interface VerifyApiService {
    //获取消息通知
    @POST("im/searchImColleagueSystemPage.do")
    fun searchImColleagueCommentPage(@Body requestBody: RequestSelfFeedBean):Observable<BaseResponse<OpenPage<ColleagueComment>>>
}
