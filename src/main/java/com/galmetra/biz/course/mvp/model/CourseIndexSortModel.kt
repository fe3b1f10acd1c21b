/*
 * Loads the selected and the unselected sort lists and uploads a new selection, all through
 * CourseIndexService. Both reads pass through SchedulerUtils.ioToMain and
 * ResponseUtils.handleResult. The upload gets only the scheduler step.
 */
package com.galmetra.biz.course.mvp.model

import com.galmetra.biz.course.api.CourseIndexService
import com.galmetra.biz.course.mvp.model.bean.SelectedListBean
import com.galmetra.biz.course.mvp.model.bean.UnselectedListBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

/**
 * M 层数据模型
 */
class CourseIndexSortModel {

    private val apiService: CourseIndexService by lazy {
        RetrofitManager.createApiService(CourseIndexService::class.java)
    }

    fun getSelectedSortList(): Observable<List<SelectedListBean>> {
        return apiService.getSelectedSortList()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    fun getUnselectedSortList(): Observable<List<UnselectedListBean>> {
        return apiService.getUnselectedSortList()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }

    /**
     * The upload skips handleResult and returns the BaseResponse wrapper, so the caller must
     * interpret it. The ids go to the server as one list under the key categoryIds.
     */
    fun uploadSortList(categoryIdList: List<String>): Observable<BaseResponse<String>> {
        return apiService.uploadSelectedSortList(mapOf("categoryIds" to categoryIdList))
            .compose(SchedulerUtils.ioToMain())
    }

}
