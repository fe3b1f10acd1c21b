/*
 * Declares the Retrofit call that fetches a page of CourseArrangeBean study plans.
 * @JvmSuppressWildcards keeps the free-form body map typed as Any, so Retrofit can serialize it.
 */
package com.galmetra.biz.course.api

import com.galmetra.biz.course.mvp.model.bean.CourseArrangeBean
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface CourseArrangeApiService {

    //课程安排
    @POST("course/listStudyPlans.do")
    fun listStudyPlans(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<PageCourses<CourseArrangeBean>>>
}
