/*
 * Declares the Retrofit call that posts a free-form map to course/myStudyCourseList.do and parses
 * the reply as a PageCourses page of CourseInfo.
 */
package com.galmetra.biz.course.api

import com.galmetra.biz.course.mvp.model.bean.CourseInfo
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface CourseSelfChooseApiService {

    //我的自选课程列表
    @POST("course/myStudyCourseList.do")
    fun myStudyCourseList(@Body bean: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<PageCourses<CourseInfo>>>
}
