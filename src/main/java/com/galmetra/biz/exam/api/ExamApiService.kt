/*
 * Declares the Retrofit POST endpoints for the exam and exercise flows: answer analysis, exercise
 * history, session details, submitting and saving exams, submitting exercises and fetching scores.
 * Each returns an RxJava Observable, and all but the exercise history call wrap the reply in
 * BaseResponse.
 */
package com.galmetra.biz.exam.api

import com.galmetra.biz.exam.mvp.model.bean.ExamInvigilateInfoBean
import com.galmetra.biz.exam.mvp.model.bean.ExamScoreInfoBean
import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Request bodies are typed as maps or Any and are serialized as passed. Only
 * getExercisePaperErrorView accepts null values in its map.
 */
interface ExamApiService {
    /**
     * 查询答案解析
     */
    @POST("exercise/getExercisePaperErrorView.do")
    fun getExercisePaperErrorView(@Body body: Map<String, String?>) : Observable<BaseResponse<Any>>

    /**
     * 获取练习历史
     */
    @POST("exercise/getExercisePaperItemView.do")
    fun getExercisePaperItemView(@Body body: Any) : Observable<Any>

    /**
     * 读取考试场次详情
     */
    @POST("exam/invigilateInfo.do")
    fun invigilateInfo(@Body body: Map<String, String>) : Observable<BaseResponse<ExamInvigilateInfoBean>>

    /**
     * 提交考试
     */
    @POST("exam/submitExam.do")
    fun submitExam(@Body examInfo: Any): Observable<BaseResponse<Boolean>>

    /**
     * 提交练习
     */
    @POST("exercise/submitExercise.do")
    fun submitExer(@Body exerInfo: Any): Observable<BaseResponse<Any>>

    /**
     * 保存考试（支持异步提交）
     */
    @POST("exam/saveMyExam.do")
    fun saveMyExam(@Body examInfo: Any): Observable<BaseResponse<Boolean>>

    /**
     * 获取考试成绩
     */
    @POST("exam/viewSubmitExamScore.do")
    fun viewSubmitExamScore(@Body body: Map<String, String>): Observable<BaseResponse< ExamScoreInfoBean>>
}
