/*
 * Fetches one page of study plans from CourseArrangeApiService as an Observable of PageCourses. It
 * puts page number, page size, keyword and status into one flat request map. The call passes
 * through SchedulerUtils.ioToMain and then ResponseUtils.handleResult before subscribers see it.
 */
package com.galmetra.biz.course.mvp.model

import com.galmetra.biz.course.api.CourseArrangeApiService
import com.galmetra.biz.course.mvp.model.bean.CourseArrangeBean
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * M 层数据模型
 */
class CourseArrangeModel {

    /**
     * The lazy delegate builds the Retrofit service on the first request and reuses it after that.
     */
    private val apiService: CourseArrangeApiService by lazy {
        RetrofitManager.createApiService(CourseArrangeApiService::class.java)
    }

    fun getListStudyPlans(page: PageBean, keyword: String, status: String): Observable<PageCourses<CourseArrangeBean>> {
        return apiService
            .listStudyPlans(mapOf("pageNo" to page.pageNo, "pageSize" to page.pageSize, "keyword" to keyword, "status" to status))
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
