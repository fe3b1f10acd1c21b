/*
 * Requests one page of study plans from TaskApiService, using the page's own map as the whole
 * query. It returns a StudyPlansListBean after the scheduler and result transformers are applied.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.TaskApiService
import com.galmetra.biz.task.mvp.model.bean.StudyPlansListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class StudyPlansModel {

    /**
     * The service is created lazily, on first use.
     */
    private val apiService: TaskApiService by lazy {
        RetrofitManager.createApiService(TaskApiService::class.java)
    }
    fun listStudyPlans(page: PageBean): Observable<StudyPlansListBean> {
        return apiService.listStudyPlans(page.toMap())
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
