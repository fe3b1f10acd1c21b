/*
 * Builds list queries for the all-lives screens and sends them through the shared activity-list
 * endpoint. Each method wraps an OpenActivity filter and the caller's Page in a
 * QueryLiveListParam. The response is then composed with ResponseUtils.handleResult, so
 * subscribers receive ResLiveListData rather than the raw response. The service is created lazily
 * on the first call.
 */
package com.galmetra.biz.newlive.model

import com.galmetra.biz.newlive.api.NewliveService
import com.galmetra.biz.newlive.bean.OpenActivity
import com.galmetra.biz.newlive.bean.Page
import com.galmetra.biz.newlive.bean.QueryLiveListParam
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.constant.NewliveConstant
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import io.reactivex.rxjava3.core.Observable

class AllLiveModel {

    // api service
    private val apiService by lazy { RetrofitManager.createApiService(NewliveService::class.java) }

    /**
     * 获取全部直播列表
     */
    fun getLiveList(page: Page, liveStatus: String): Observable<ResLiveListData> {
        // studioUnlimited is false here but true in the category query, and the status filter
        // comes straight from the caller, for example NEWLIVE_LIVE_STATUS_LIVING.
        val openActivity = OpenActivity(
            studioUnlimited = false,
            queryStudioCondition = liveStatus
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
     * 获取某一个类目下的所有直播列表
     */
    fun getLiveListInCertainCategory(
        page: Page,
        categoryId: String
    ): Observable<ResLiveListData> {
        // A category listing never filters by status: it always sends NEWLIVE_LIVE_STATUS_ALL and
        // narrows only by categoryId.
        val openActivity = OpenActivity(
            studioUnlimited = true,
            queryStudioCondition = NewliveConstant.NEWLIVE_LIVE_STATUS_ALL,
            categoryId = categoryId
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
