/*
 * Retrofit interface for four POST endpoints under live/, each returning an RxJava Observable of
 * BaseResponse. The request body is serialized from either a plain String map (getStudio,
 * getCategoryList) or a typed param class. getCategoryList yields a list of ResCategoryData rather
 * than a single object.
 */
package com.galmetra.biz.newlive.api

import com.galmetra.biz.newlive.bean.QueryLiveListParam
import com.galmetra.biz.newlive.bean.QueryLiveRoomParam
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.biz.newlive.bean.ResLiveListData
import com.galmetra.biz.newlive.bean.ResLiveRoomData
import com.galmetra.biz.newlive.bean.ResLiveRoomDetailData
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface NewliveService {

    //获取直播数据
    @POST("live/getStudio.do")
    fun getStudio(@Body param: Map<String, String>): Observable<BaseResponse<ResLiveRoomDetailData>>

    //获取直播室列表数据
    @POST("live/getStudioList.do")
    fun getStudioList(@Body param: QueryLiveRoomParam): Observable<BaseResponse<ResLiveRoomData>>

    //获取直播列表数据
    @POST("live/getActivityList.do")
    fun getActivityList(@Body param: QueryLiveListParam): Observable<BaseResponse<ResLiveListData>>

    //获取分类列表数据
    @POST("live/getCategoryList.do")
    fun getCategoryList(@Body parm: Map<String, String>): Observable<BaseResponse<List<ResCategoryData>>>
}
