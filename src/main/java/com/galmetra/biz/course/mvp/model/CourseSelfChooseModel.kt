/*
 * Fetches one page of study courses from CourseSelfChooseApiService. It returns a PageCourses of
 * CourseInfo after SchedulerUtils.ioToMain and ResponseUtils.handleResult.
 */
package com.galmetra.biz.course.mvp.model

import com.galmetra.biz.course.api.CourseSelfChooseApiService
import com.galmetra.biz.course.mvp.model.bean.CourseInfo
import com.galmetra.biz.course.mvp.model.bean.PageCourses
import com.galmetra.biz.course.mvp.model.bean.QueryCondition
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * M 层数据模型
 */
class CourseSelfChooseModel {

    private val apiService: CourseSelfChooseApiService by lazy {
        RetrofitManager.createApiService(CourseSelfChooseApiService::class.java)
    }

    /**
     * Unlike the other list models, this one puts the PageBean and QueryCondition objects into the
     * map whole, not as separate pageNo and pageSize entries. keyword is nullable here and goes
     * into the map as it is.
     */
    fun getMyStudyCourseList(page: PageBean, queryCondition: QueryCondition, keyword: String?): Observable<PageCourses<CourseInfo>> {
        return apiService
            .myStudyCourseList(mapOf("page" to page, "queryCondition" to queryCondition, "keyword" to keyword))
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

}
