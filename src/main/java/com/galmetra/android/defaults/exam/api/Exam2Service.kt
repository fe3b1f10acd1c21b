/*
 * Declares the POST endpoints for entering an exam, viewing its result, entering an exercise,
 * reviewing wrong exercise answers and checking an exam password. Each endpoint takes a string map
 * as the request body and emits a BaseResponse with an untyped payload.
 */
package com.galmetra.android.defaults.exam.api

import com.galmetra.lib.base.net.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * ExamDetail2Model obtains this through RetrofitManager.createApiService. The two exercise
 * endpoints take nullable map values.
 */
interface Exam2Service {

    /**
     * 进入考试
     */
    @POST("exam/enterMyExamPaper.do")
    fun enterMyExamPaper(@Body body: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 查看考试结果
     */
    @POST("exam/myExamPaperView.do")
    fun myExamPaperView(@Body body: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * app端进入我的练习
     */
    @POST("exercise/enterMyExercisePaper.do")
    fun getEnterMyExercisePaper(@Body body: Map<String, String?>): Observable<BaseResponse<Any>>

    /**
     * 错题回顾
     */
    @POST("exercise/getExercisePaperErrorView.do")
    fun getExercisePaperErrorView(@Body body: Map<String, String?>): Observable<BaseResponse<Any>>

    /**
     * 校验考试密码
     */
    @POST("exam/validEmsConfirmCode.do")
    fun validEmsConfirmCode(@Body body: Map<String, String>): Observable<BaseResponse<Any>>
}
