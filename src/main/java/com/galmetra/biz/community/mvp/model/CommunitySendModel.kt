/*
 * Sends new and updated posts and short-video records through CommunityApiService. Each method
 * wraps its bean in a single-key map and applies ioToMain, but none applies handleResult, so
 * callers receive the BaseResponse envelope and must check it themselves.
 */
package com.galmetra.biz.community.mvp.model

import com.galmetra.biz.community.api.CommunityApiService
import com.galmetra.biz.community.mvp.model.bean.OpenColleagueMessage
import com.galmetra.biz.community.mvp.model.bean.SendColleagueBean
import com.galmetra.biz.community.mvp.model.bean.ShortVideoBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class CommunitySendModel {

    private val apiService: CommunityApiService =
        RetrofitManager.createApiService(CommunityApiService::class.java)

    /**
     * The video bean goes under microVideo, and the envelope's payload is a String.
     */
    fun saveMicroVideo(bean: ShortVideoBean): Observable<BaseResponse<String>> {
        return apiService.saveMicroVideo(mapOf("microVideo" to bean))
            .compose(SchedulerUtils.ioToMain<BaseResponse<String>>())
    }

    /**
     * 发朋友圈
     */
    fun sendColleague(bean: SendColleagueBean): Observable<BaseResponse<Boolean>> {
        // Publishes through publishColleagueMsgWithShare, using the same openColleagueMessage key
        // that sendUpdateColleagueAndStatus uses for its own bean type.
        return apiService.publishColleagueMsgWithShare(mapOf("openColleagueMessage" to bean))
            .compose(SchedulerUtils.ioToMain<BaseResponse<Boolean>>())
    }

    fun sendUpdateColleagueAndStatus(bean: OpenColleagueMessage): Observable<BaseResponse<Boolean>> {
        return apiService.updateColleagueAndStatus(mapOf("openColleagueMessage" to bean))
            .compose(SchedulerUtils.ioToMain<BaseResponse<Boolean>>())
    }

}
