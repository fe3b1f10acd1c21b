/*
 * Wraps the exercise endpoints of the exam service as observables, each passed through the shared
 * ioToMain transformer. The service is created lazily on the first call.
 */
package com.galmetra.biz.exam.mvp.model

import com.galmetra.biz.exam.api.ExamApiService
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class ExerJSBridgeModel {
    private val apiService: ExamApiService by lazy {
        RetrofitManager.createApiService(ExamApiService::class.java)
    }

    fun submitExer(exerInfo: Any): Observable<BaseResponse<Any>> {
        return apiService.submitExer(exerInfo).compose(SchedulerUtils.ioToMain())
    }

    fun getExercisePaperErrorView(
        exerciseId: String?,
        version: String?
    ): Observable<BaseResponse<Any>> {
        // Both ids are nullable, so the map can carry null values for either key.
        return apiService.getExercisePaperErrorView(
            mapOf("exerciseId" to exerciseId, "version" to version)
        ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the other calls, this result is not wrapped in a base response.
     */
    fun getExercisePaperItemView(paperItemView: Any): Observable<Any> {
        return apiService.getExercisePaperItemView(paperItemView)
            .compose(SchedulerUtils.ioToMain())
    }
}
