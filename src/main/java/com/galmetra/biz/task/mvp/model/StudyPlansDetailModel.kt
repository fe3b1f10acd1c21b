/*
 * Builds the query for one study plan's course list and requests it from TaskApiService. The
 * shared scheduler and result transformers are applied, so the caller gets an
 * IssuedCoursesListBean.
 */
package com.galmetra.biz.task.mvp.model

import com.galmetra.biz.task.api.TaskApiService
import com.galmetra.biz.task.mvp.model.bean.IssuedCoursesListBean
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class StudyPlansDetailModel {

    private val apiService by lazy {
        RetrofitManager.createApiService(TaskApiService::class.java)
    }

    fun getPlanCourseList(
        page: PageBean,
        studyPlanId: String,
        completeStatus: String,
        studyType: String,
        stepToGetScore: String
    ): Observable<IssuedCoursesListBean> {
        val queryMap = mutableMapOf<String, Any>().apply {
            // The paging values are nested under a single "page" key.
            // StudyPlansModel.listStudyPlans instead sends the page map itself as the whole query.
            put("page", page.toMap())
            put("studyPlanId", studyPlanId)
            put("completeStatus", completeStatus)
            put("studyType", studyType)
            put("stepToGetScore", stepToGetScore)
        }
        // The strings are put in exactly as given, and no value is dropped or checked here.
        return apiService.listPlanCourseInfos(queryMap)
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
    }
}
