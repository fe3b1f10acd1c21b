/*
 * Declares the Retrofit call that lists learning road maps for a free-form condition map and
 * returns them as an Observable list of CourseMapIndexBean.
 */
package com.galmetra.biz.course.api

import com.galmetra.biz.course.mvp.model.bean.CourseMapIndexBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface CourseMapIndexApiService {

    //学习地图列表
    @POST("map/listMyLeanRoadMapByCondition.do")
    fun listMyLeanRoadMapByCondition(@Body map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<List<CourseMapIndexBean>>>
}
