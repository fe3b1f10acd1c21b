/*
 * Loads verification messages as a page of ColleagueComment through VerifyApiService. It takes the
 * same RequestSelfFeedBean paging input and uses the same ioToMain then handleResult chain as the
 * comment feed.
 */
package com.galmetra.biz.community.mvp.model

import com.galmetra.biz.community.api.VerifyApiService
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.OpenPage
import com.galmetra.biz.community.mvp.model.bean.RequestSelfFeedBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

class VerifyModel {
    /**
     * Created with the model and reused for every request.
     */
    private val apiService = RetrofitManager.createApiService(VerifyApiService::class.java)

    /* 获取验证消息 */
    fun requestSelfFeed(requestSelfFeedBean: RequestSelfFeedBean): Observable<OpenPage<ColleagueComment>> =
        apiService.searchImColleagueCommentPage(requestSelfFeedBean).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())

}
