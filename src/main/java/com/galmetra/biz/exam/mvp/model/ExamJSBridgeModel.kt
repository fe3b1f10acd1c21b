/*
 * Wraps the exam endpoints as observables for the exam bridge presenter. Two lazily built Retrofit
 * services back it. The exam service handles saving, submitting, invigilation and score calls. A
 * second service, built with the explicit base URL, sends exam data. Every method applies the
 * shared ioToMain transformer before it returns.
 */
package com.galmetra.biz.exam.mvp.model

import com.galmetra.biz.exam.api.BDCApiService
import com.galmetra.biz.exam.api.ExamApiService
import com.galmetra.biz.exam.mvp.model.bean.ExamInvigilateInfoBean
import com.galmetra.biz.exam.mvp.model.bean.ExamScoreInfoBean
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable

class ExamJSBridgeModel {
    /**
     * By lazy, the service is built on first use and then reused by later calls.
     */
    private val apiService: ExamApiService by lazy {
        RetrofitManager.createApiService(ExamApiService::class.java)
    }
    private val bdcApiService: BDCApiService by lazy {
        RetrofitManager.createApiService(
            UrlConstant.BASE_URL,
            BDCApiService::class.java
        )
    }

    /**
     * Returns the raw Boolean response, and the subscriber must unpack it and handle any error.
     */
    fun saveMyExam(examInfo: Any): Observable<BaseResponse<Boolean>> {
        return apiService.saveMyExam(examInfo).compose(SchedulerUtils.ioToMain())
    }

    fun submitExam(examInfo: Any): Observable<BaseResponse<Boolean>> {
        return apiService.submitExam(examInfo).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The response body is typed Unit, so subscribers learn only success or failure.
     */
    fun saveExamData2BDC(saveToDataObject: BDCApiService.BDCExamDataBean): Observable<Unit> {
        return bdcApiService.saveExamData2BDC(saveToDataObject).compose(SchedulerUtils.ioToMain())
    }

    fun invigilateInfo(examId: String): Observable<BaseResponse<ExamInvigilateInfoBean>> {
        // The id is wrapped in a one-entry map keyed examId before the call.
        return apiService.invigilateInfo(mapOf("examId" to examId))
            .compose(SchedulerUtils.ioToMain())
    }

    fun viewSubmitExamScore(resultId: String): Observable<BaseResponse<ExamScoreInfoBean>> {
        // Likewise sends the result id as a one-entry map keyed resultId.
        return apiService.viewSubmitExamScore(
            mapOf("resultId" to resultId)
        ).compose(SchedulerUtils.ioToMain())
    }
}
