/*
 * Reports the result of one face identification to the server. faceLogRecord wraps the supplier,
 * scene and pass flag in a FaceLog, then nests that inside FaceLogSuperBean. It posts the wrapper
 * through a Retrofit service that is built only when first needed. It returns the call's
 * Observable composed with SchedulerUtils.ioToMain().
 */
package com.galmetra.biz.face.mvp.model

import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class FaceLogModel {
    /**
     * The service is created on first use, so constructing the model does no Retrofit setup.
     */
    private val apiService: ApiService by lazy {
        RetrofitManager.createApiService(ApiService::class.java)
    }

    /**
     * The request is sent only when the returned Observable is subscribed.
     */
    fun faceLogRecord(faceSupplier: String, fromScene: String, identifyResult: Boolean): Observable<Unit> {
        return apiService.faceLogRecord(ApiService.FaceLogSuperBean(
                ApiService.FaceLogSuperBean.FaceLog(
                        faceSupplier = faceSupplier,
                        fromScene = fromScene,
                        identifyResult = identifyResult
                )
        )).compose(SchedulerUtils.ioToMain())
    }

    interface ApiService {
        /**
         * body.faceLog:
         * fromScene 识别场景
         * identifyResult 是否通过
         * faceSupplier 使用的face服务提供者
         * */
        @POST("face/faceLogRecord.do")
        fun faceLogRecord(@Body body: FaceLogSuperBean): Observable<Unit>

        data class FaceLogSuperBean(
                val faceLog: FaceLog
        ) {
            // terminal is never passed by this class, so every record carries ANDROID.
            data class FaceLog(
                    val faceSupplier: String,
                    val fromScene: String,
                    val identifyResult: Boolean,
                    val terminal: String = "ANDROID"
            )
        }
    }
}
