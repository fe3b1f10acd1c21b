package com.galmetra.android.defaults.els.api

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 课程学习记录
 * */
interface UbrApiService {

    /**
     * 心跳请求
     * @param courseId 课程id
     */
    @GET("ubr/heartbeat/beat")
    fun ubrHeartBeat(@Query("courseId") courseId: String): Observable<Any>

}
