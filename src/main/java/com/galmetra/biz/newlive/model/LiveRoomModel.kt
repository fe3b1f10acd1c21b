/*
 * Requests pages of live rooms filtered by a room status, such as the lowercase
 * NEWLIVE_LIVE_ROOM_STATUS_LIVING. The query is sent to the studio-list endpoint and the response
 * is unwrapped with ResponseUtils.handleResult.
 */
package com.galmetra.biz.newlive.model

import com.galmetra.biz.newlive.api.NewliveService
import com.galmetra.biz.newlive.bean.OpenStudio
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.QueryLiveRoomParam
import com.galmetra.biz.newlive.bean.ResLiveRoomData
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

class LiveRoomModel {

    // api service
    private val apiService by lazy { RetrofitManager.createApiService(NewliveService::class.java) }

    /**
     * 获取直播间列表
     */
    fun getLiveRoomList(
        page: Page,
        liveRoomStatus: String
    ): Observable<ResLiveRoomData> {
        // OpenStudio takes the status first and a keyword second; here the keyword is an empty
        // string, which is the only difference from the room search in NewliveSearchModel.
        val requestBody = QueryLiveRoomParam(
            openStudio = OpenStudio(liveRoomStatus, ""),
            page = page
        )
        return apiService
            .getStudioList(requestBody)
            .compose(ResponseUtils.handleResult())
    }


}
