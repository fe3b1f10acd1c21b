/*
 * Declares the Retrofit calls behind the course index: the banner, selected and unselected
 * category lists, saving the selected order, second-level categories, and courses by category.
 * Every call is a POST that returns an RxJava Observable of BaseResponse, so a request is sent
 * only when it is subscribed.
 */
package com.galmetra.biz.course.api

import com.galmetra.biz.course.mvp.model.bean.CourseBannerBean
import com.galmetra.biz.course.mvp.model.bean.CourseIndicatorBean
import com.galmetra.biz.course.mvp.model.bean.CourseListBean
import com.galmetra.biz.course.mvp.model.bean.CourseListQueryBean
import com.galmetra.biz.course.mvp.model.bean.SelectedListBean
import com.galmetra.biz.course.mvp.model.bean.UnselectedListBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * listCourseByCategory and listCourseByEmptyCategory post the same CourseListQueryBean to the same
 * endpoint. They differ only in how data is parsed, as a bare list of CourseListDetail or as a
 * CourseListBean wrapper, so the caller must pick the one that matches the response shape.
 */
interface CourseIndexService {

    //获取推广Banner
    @POST("course/getPopularizeDataForWxAndApp.do")
    fun getPopularizeDataForWxAndApp(): Observable<BaseResponse<CourseBannerBean>>

    //获取已选列表
    @POST("csmCategory/listCategory.do")
    fun getSelectedSortList(): Observable<BaseResponse<List<SelectedListBean>>>

    //获取未选列表
    @POST("csmCategory/getOneLevelCategoryForApp.do")
    fun getUnselectedSortList(): Observable<BaseResponse<List<UnselectedListBean>>>

    //上传分类列表
    @POST("csmCategory/categoryListShowOrder.do")
    fun uploadSelectedSortList(@Body map: Map<String, List<String>>): Observable<BaseResponse<String>>

    //获取二级分类
    @POST("csmCategory/nextLevelCategories.do")
    fun getSecondarySortList(@Body map: Map<String, String>): Observable<BaseResponse<List<CourseIndicatorBean>>>

    //根据分类查询课程列表
    @POST("course/listCourseByCategory.do")
    fun listCourseByCategory(@Body bean: CourseListQueryBean): Observable<BaseResponse<ArrayList<CourseListBean.CourseListDetail>>>

    //根据分类查询课程列表
    @POST("course/listCourseByCategory.do")
    fun listCourseByEmptyCategory(@Body bean: CourseListQueryBean): Observable<BaseResponse<CourseListBean>>
}
