/*
 * Retrofit interface for querying available points and for two kinds of point rewards; both reward
 * calls post to the same path and differ only in the result type they parse.
 */
package com.galmetra.lib.base.api

import com.galmetra.lib.base.bean.CommunityPointRewardResult
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> from being seen as a wildcard type in the Java signature, since Retrofit
 * rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface PointRewardService {

    /**
     * 打赏主播
     */
    @POST("is/credit/is.oneToOneReward.do")
    fun rewardPointToAnchor(@Body body: Map<String, Any>): Observable<BaseResponse<String>>


    /**
     * 获取积分
     */
    @POST("is/credit/is.searchAvailable.do")
    fun getAvaliablePoints(): Observable<BaseResponse<Float>>

    /**
     * 转赠积分到共创空间
     */
    @POST("is/credit/is.oneToOneReward.do")
    fun rewardPointToCollegeCommunity(@Body body: Map<String, Any>): Observable<BaseResponse<CommunityPointRewardResult>>

}
