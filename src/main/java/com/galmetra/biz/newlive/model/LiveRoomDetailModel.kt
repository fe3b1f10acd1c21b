/*
 * Loads what a live-room detail screen needs: the studio record itself and the lives inside that
 * studio. Both calls are independent Observables composed with ResponseUtils.handleResult, so
 * callers may subscribe to them in any order.
 */
package com.galmetra.biz.newlive.model

import com.galmetra.biz.newlive.api.NewliveService
import com.galmetra.biz.newlive.bean.OpenActivity
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.QueryLiveListParam
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.bean.ResLiveRoomDetailData
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * about 获取直播间详细信息
 */
class LiveRoomDetailModel {

    // api service
    private val apiService by lazy { RetrofitManager.createApiService(NewliveService::class.java) }

    /**
     * The studio id is sent in a one-entry map under the key studioId.
     */
    fun getStudioDetail(studioId: String): Observable<ResLiveRoomDetailData> {
        return apiService
            .getStudio(mutableMapOf("studioId" to studioId))
            .compose(ResponseUtils.handleResult())
    }

    fun getLiveListInCertenStudio(studioId: String, page: Page): Observable<ResLiveListData> {
        // Lists lives of every status (NEWLIVE_LIVE_STATUS_ALL) limited to this studioId, with
        // studioUnlimited false as in the general list.
        val openActivity = OpenActivity(
            studioUnlimited = false,
            queryStudioCondition = NewliveConstant.NEWLIVE_LIVE_STATUS_ALL,
            studioId = studioId
        )
        val requestParam = QueryLiveListParam(
            openActivity = openActivity,
            page = page
        )
        return apiService
            .getActivityList(requestParam)
            .compose(ResponseUtils.handleResult())
    }
}
