/*
 * Declares the Retrofit call that posts a batch of CourseStudyLogBean items, wrapped in
 * BatchStudyLogBean so the JSON body holds them under studyLogVOS.
 */
package com.galmetra.biz.course.api

import com.galmetra.lib.base.dao.CourseStudyLogBean
import com.galmetra.lib.base.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CourseApiService {


    //提交播放记录
    data class BatchStudyLogBean(val studyLogVOS: List<CourseStudyLogBean>)

    /**
     * Because the call is suspend and returns Response, the caller checks the HTTP status and the
     * BaseResponse itself.
     */
    @POST("course/batchSaveStudyLog.do")
    suspend fun batchSaveStudyLog(@Body reqBean: BatchStudyLogBean): Response<BaseResponse<Void>>

}
