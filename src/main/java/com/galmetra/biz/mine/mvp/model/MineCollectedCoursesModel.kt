/*
 * Wraps the collected course endpoints of MineApiService, loading one page and cancelling courses
 * by id. Both methods apply SchedulerUtils.ioToMain() and return the Observable without
 * subscribing, so no request is made until the caller subscribes.
 */
package com.galmetra.biz.mine.mvp.model

import com.galmetra.biz.mine.api.MineApiService
import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class MineCollectedCoursesModel {
    private val apiService: MineApiService by lazy { RetrofitManager.createApiService(MineApiService::class.java) }

    fun getMyCollectionCourse(page: PageBean): Observable<BaseResponse<List<ElsCourseBean>>> {
        return apiService.searchMyCollectionCourse(page)
            .compose(SchedulerUtils.ioToMain())
    }

    fun cancleCollection(courseIdList: ArrayList<String>): Observable<BaseResponse<String>> {
        // For ids a and b the body map is courseIds -> [a, b]; an empty list is sent unchanged.
        val courseIds = mapOf("courseIds" to courseIdList)
        return apiService.cancelCollectionCourse(courseIds)
            .compose(SchedulerUtils.ioToMain())
    }
}
