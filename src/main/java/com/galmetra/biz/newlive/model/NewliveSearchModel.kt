/*
 * Runs keyword searches over lives and over live rooms using the same endpoints as the list
 * screens. The live search sends an OpenActivity with keyWord set to the activity-list endpoint.
 * The room search puts the keyword into OpenStudio for the studio-list endpoint. Both responses
 * are unwrapped with ResponseUtils.handleResult.
 */
package com.galmetra.biz.newlive.model

import com.galmetra.biz.newlive.api.NewliveService
import com.galmetra.biz.newlive.bean.OpenActivity
import com.galmetra.biz.newlive.bean.OpenStudio
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.QueryLiveListParam
import com.galmetra.biz.newlive.bean.QueryLiveRoomParam
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.bean.ResLiveRoomData
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

class NewliveSearchModel {

    // api service
    private val apiService by lazy { RetrofitManager.createApiService(NewliveService::class.java) }

    /**
     * 直播搜索
     */
    fun searchLiveList(
        page: Page,
        keyword: String,
        status: String
    ): Observable<ResLiveListData> {
        // keyword and status are passed through unchecked, so an empty keyword is sent as is.
        val openActivity = OpenActivity(
            studioUnlimited = false,
            keyWord = keyword,
            queryStudioCondition = status
        )
        val requestParam = QueryLiveListParam(
            openActivity = openActivity,
            page = page
        )
        return apiService
            .getActivityList(requestParam)
            .compose(ResponseUtils.handleResult())
    }

    /**
     * 直播间搜索
     */
    fun searchLiveRoomList(
        page: Page,
        keyword: String,
        status: String
    ): Observable<ResLiveRoomData> {
        // OpenStudio arguments are positional: status comes first and keyword second, so swapping
        // them silently sends the keyword as the status.
        val requestParam = QueryLiveRoomParam(
            openStudio = OpenStudio(status, keyword),
            page = page
        )
        return apiService
            .getStudioList(requestParam)
            .compose(ResponseUtils.handleResult())
    }
}
