package com.galmetra.android.defaults.els.api

import com.galmetra.android.defaults.els.domain.QueryAbortRecommendCourseParam
import com.galmetra.android.defaults.els.domain.QueryRecommendCourseParam
import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description: 推荐学习后台相关接口
 */
interface ElsRecommendService {

    /**
     * 推荐课程
     */
    @POST("/els/html/superior/recommend/addRecommendCourse")
    fun recommendCourse(@Body parms: QueryRecommendCourseParam): Observable<BaseResponse<Boolean>>

    /**
     * 取消推荐课程
     */
    @POST("/els/html/superior/recommend/removeRecommendCourse")
    fun abortRecommendCourse(@Body parms: QueryAbortRecommendCourseParam): Observable<BaseResponse<Boolean>>

}
