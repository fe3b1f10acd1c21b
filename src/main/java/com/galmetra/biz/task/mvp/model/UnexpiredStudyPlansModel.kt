/*
 * Fetches one page of unexpired study plans and unwraps the response with
 * ResponseUtils.handleResult(), so subscribers get the list bean rather than a response wrapper.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.TaskApiService
import com.galmetra.biz.task.mvp.model.bean.UnexpiredStudyListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class UnexpiredStudyPlansModel {

    /**
     * The service is built lazily on the first request and then reused.
     */
    private val apiService by lazy { RetrofitManager.createApiService(TaskApiService::class.java) }
    fun getUnexpiredStudyPlans(page: PageBean): Observable<UnexpiredStudyListBean> {
        // Only the paging map is sent, and ioToMain is composed before handleResult.
        return apiService.listUnexpiredStudyPlans(
            mutableMapOf(
                "page" to page.toMap()
            )
        ).compose(SchedulerUtils.ioToMain()).compose(ResponseUtils.handleResult())
    }
}
