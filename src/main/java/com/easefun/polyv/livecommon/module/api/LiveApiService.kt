/*
 * Declares the Retrofit POST endpoints used by the live module. Each method sends its parameters
 * as a map serialized into the request body, except getCoinAmount, which sends no body. Each
 * returns an RxJava Observable of the server's BaseResponse wrapper. Endpoints typed with Void
 * carry only the response status.
 */
package com.easefun.polyv.livecommon.module.api

import com.easefun.polyv.livecommon.module.model.bean.ClockInBean
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, String> and Map<String, Any> free of Java wildcards in the generated
 * signatures, so Retrofit sees concrete body types.
 */
@JvmSuppressWildcards
interface LiveApiService {

    //查询房间用户
    @POST("live/listUserByRoomId.do")
    fun listUserByRoomId(@Body params: Map<String, String>): Observable<BaseResponse<List<OpenPelvaDorUser>>>

    /**
     * Returns the activity's reward amount as an Int. LiveModel calls it in place of getTipAmount
     * when isPointReward is true.
     */
    @POST("live/getCalorificAmount.do")
    fun getCalorificAmount(@Body params: Map<String, String>): Observable<BaseResponse<Int>>

    //打赏金额
    @POST("mc/getTipAmount.do")
    fun getTipAmount(@Body params: Map<String, String>): Observable<BaseResponse<Int>>

    //查询余额
    @POST("live/getCoinAmount.do")
    fun getCoinAmount(): Observable<BaseResponse<Int>>

    //打赏礼物
    @POST("live/rewardLive.do")
    fun rewardLive(@Body params: Map<String, Any>): Observable<BaseResponse<Boolean>>

    //移除直播缓存记录
    @POST("live/removeCloudAppData.do")
    fun removeCloudAppData(@Body params: Map<String, String>): Observable<BaseResponse<Void>>

    //记录直播缓存记录
    @POST("live/recordCloudAppDataInfo.do")
    fun recordCloudAppData(@Body params: Map<String, String>): Observable<BaseResponse<Void>>

    //随机签到
    @POST("live/randomSign.do")
    fun randomSign(@Body params: Map<String, Any>): Observable<BaseResponse<ClockInBean>>

    //结束会议
    @POST("live/finishActivity.do")
    fun finishActivity(@Body params: Map<String, String>): Observable<BaseResponse<Void>>
}
