/*
 * Loads short previews for a task index: headline news, uncomplete counts, projects, chosen
 * courses and incomplete study plans. Unlike the other models, it skips
 * ResponseUtils.handleResult, so every method emits the raw BaseResponse. Callers must read its
 * status and data themselves. Three of the requests fix their size at three.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.TaskApiService
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.MixH5ProjectBean
import com.galmetra.biz.task.mvp.model.bean.OldTaskCourseBean
import com.galmetra.biz.task.mvp.model.bean.StudyPlansListBean
import com.galmetra.biz.task.mvp.model.bean.UnCompleteCountMapBean
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class TaskIndexModel {

    private val apiService: TaskApiService by lazy {
        RetrofitManager.createApiService(TaskApiService::class.java)
    }

    fun getHeadlineNews(): Observable<BaseResponse<List<HeadlineNewsBean>>> {
        return apiService.listLatestInfoContent().compose(SchedulerUtils.ioToMain())
    }

    fun getUnCompleteCountMap(): Observable<BaseResponse<UnCompleteCountMapBean>> {
        return apiService.unCompleteCountMap().compose(SchedulerUtils.ioToMain())
    }

    fun getMinaFaceProjectList(): Observable<BaseResponse<List<MixH5ProjectBean>>> {
         // The count is sent as the string "3", while the paging values below are sent as Ints.
         val queryBody = "count" to "3"
         return apiService.getMinaFaceProjectList(mapOf(queryBody)).compose(SchedulerUtils.ioToMain())
    }

    fun ownerChooseCourseList(): Observable<BaseResponse<List<OldTaskCourseBean>>>{
        // Always asks for the first page with a size of three, so no later page can be reached
        // through this model.
        return apiService.ownerChooseCourseList(mapOf("pageNo" to 1, "pageSize" to 3))
            .compose(SchedulerUtils.ioToMain())
    }

    fun listStudyPlans(): Observable<BaseResponse<StudyPlansListBean>>{
        // endDate is the current time in epoch milliseconds, read on each call, so the filter
        // moves with the clock. The status limits results to INCOMPLETE plans.
        return apiService.listStudyPlans(mapOf("pageNo" to 1, "pageSize" to 3, "status" to "INCOMPLETE", "endDate" to System.currentTimeMillis()))
            .compose(SchedulerUtils.ioToMain())
    }
}
