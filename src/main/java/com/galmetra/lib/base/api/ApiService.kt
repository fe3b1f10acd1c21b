/*
 * Retrofit interface that posts crash reports and course-completion records to the same logging
 * path; each call returns an Observable that sends the request only when subscribed.
 */
package com.galmetra.lib.base.api

import com.galmetra.lib.base.bean.CourseFinishBean
import com.galmetra.lib.base.bean.MobileCrashInfo

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("/bdc/log/universalInterf")
    fun uploadException(@Body map: Map<String, MobileCrashInfo>): Observable<Any>

    /**
     * 用户完成课程后，上报课程完成信息
     */
    @POST("/bdc/log/universalInterf")
    fun uploadCourseFinish(@Body courseFinishBean: CourseFinishBean): Observable<Any>
}
