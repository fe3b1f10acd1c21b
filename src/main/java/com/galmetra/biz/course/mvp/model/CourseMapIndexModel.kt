/*
 * Requests a page of road maps from CourseMapIndexApiService and returns the list still wrapped in
 * BizResultNullable. Paging and keywords sit at the top level of the request map. The filters sit
 * in a nested hssRmProject map.
 */
package com.galmetra.biz.course.mvp.model

import com.galmetra.biz.course.api.CourseMapIndexApiService
import com.galmetra.biz.course.mvp.model.bean.CourseMapIndexBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * M 层数据模型
 */
class CourseMapIndexModel {

    private val apiService: CourseMapIndexApiService by lazy {
        RetrofitManager.createApiService(CourseMapIndexApiService::class.java)
    }

    /**
     * isExpired only switches roadMapSort: true sends "sortStudy" and false sends an empty string.
     * isFinished goes into finished as given, null included. Because handleResultNullable keeps
     * the wrapper, callers must handle a missing list.
     */
    fun getListMyLeanRoadMapByCondition(page: PageBean, keywords: String, isExpired: Boolean, isFinished: Boolean?): Observable<BizResultNullable<List<CourseMapIndexBean>>> {
        return apiService
            .listMyLeanRoadMapByCondition(
                mapOf(
                    "pageNo" to page.pageNo,
                    "pageSize" to page.pageSize,
                    "keywords" to keywords,
                    //isExpired 是否过期的，true-是，false-否
                    "hssRmProject" to mapOf(
                        "roadMapSort" to if (isExpired) "sortStudy" else "",
                        "finished" to isFinished
                    )
                )
            )
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResultNullable())
    }

}
