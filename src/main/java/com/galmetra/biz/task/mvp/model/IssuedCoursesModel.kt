/*
 * Requests one page of courses for a study plan from the task API and returns the raw
 * BaseResponse, with SchedulerUtils.ioToMain() applied to the stream.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.TaskApiService
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class IssuedCoursesModel {
    /**
     * The lazy delegate creates the Retrofit service on first use and reuses it for later calls on
     * this model.
     */
    private val apiService by lazy { RetrofitManager.createApiService(TaskApiService::class.java) }

    fun getPlanCourseList(page: PageBean, studyPlanId: String): Observable<BaseResponse<IssuedCoursesListBean>> {
        // The request map nests the paging fields from page.toMap() under "page", next to the plan
        // id.
        return apiService.listUnstudiedCourseInfos(
            mutableMapOf(
                "page" to page.toMap(),
                "studyPlanId" to studyPlanId
            )
        ).compose(SchedulerUtils.ioToMain())
    }
}
