/*
 * Gives one method per Exam2Service endpoint. Each method packs its parameters into a map under
 * fixed key names, calls the service and returns the Observable with SchedulerUtils.ioToMain
 * applied. One lazily created service is shared by every call on an instance.
 */
package com.galmetra.android.defaults.exam.model

import com.galmetra.android.defaults.exam.api.Exam2Service
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

class ExamDetail2Model {

    /**
     * Built on the first method call, so constructing the model creates no service.
     */
    private val apiService: Exam2Service by lazy {
        RetrofitManager.createApiService(Exam2Service::class.java)
    }

    /**
     * The four keys must match the field names the enter-exam endpoint reads from the body.
     */
    fun enterMyExamPaper(
        confirmCode: String,
        examId: String,
        autographImg: String,
        electronicPicture: String
    ): Observable<BaseResponse<Any>> = apiService.enterMyExamPaper(
        mapOf(
            "confirmCode" to confirmCode,
            "examId" to examId,
            "autographImg" to autographImg,
            "electronicPicture" to electronicPicture
        )
    )
        .compose(SchedulerUtils.ioToMain())

    fun myExamPaperView(examId: String): Observable<BaseResponse<Any>> =
        apiService.myExamPaperView(mapOf("examId" to examId))
            .compose(SchedulerUtils.ioToMain())

    /**
     * Either argument may be null; the map then holds a null value under that key, which the
     * service's String? signature allows.
     */
    fun getEnterMyExercisePaper(exerciseId: String?, version : String?): Observable<BaseResponse<Any>> =
        apiService.getEnterMyExercisePaper(mapOf("exerciseId" to exerciseId , "version" to version))
            .compose(SchedulerUtils.ioToMain())

    fun getExercisePaperErrorView(exerciseId: String?, version: String?): Observable<BaseResponse<Any>> =
        apiService.getExercisePaperErrorView(mapOf("exerciseId" to exerciseId , "version" to version))
            .compose(SchedulerUtils.ioToMain())

    /**
     * The code is sent together with its examId, so it is checked for that exam.
     */
    fun validEmsConfirmCode(confirmCode: String, examId: String): Observable<BaseResponse<Any>> =
        apiService.validEmsConfirmCode(mapOf("confirmCode" to confirmCode, "examId" to examId))
            .compose(SchedulerUtils.ioToMain())
}
