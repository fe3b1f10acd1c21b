/*
 * Posts a course-completion record through ApiService as fire-and-forget: the outcome is only
 * logged in debug mode, and nothing is returned to the caller.
 */
package com.galmetra.lib.base.api.model

import android.util.Log

import com.galmetra.lib.base.api.ApiService
import com.galmetra.lib.base.bean.CourseFinishBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.net.RetrofitManager

import io.reactivex.rxjava3.schedulers.Schedulers

class BigDataModel {

    companion object{
        const val TAG = "BigDataModel"
    }

    /**
     * The service is built on the first upload, not when the model is constructed.
     */
    private val apiService: ApiService by lazy {
        RetrofitManager.createBaseApiService(ApiService::class.java)
    }


    /**
     * 用户完成课程后，上报课程完成信息
     */
    fun uploadCourseFinishBug(courseFinishBean: CourseFinishBean) {
        // Subscription happens on the computation scheduler and both callbacks run on io; the
        // returned Disposable isn't kept, so the request can't be cancelled and error details are
        // dropped.
        apiService.uploadCourseFinish(courseFinishBean)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.computation())
            .subscribe({ result: Any? ->
                if (CommonConstant.debugMode) {
                    Log.d(TAG, "upload course finish bug success")
                }
            }, { error: Throwable? ->
                if (CommonConstant.debugMode) {
                    Log.d(TAG, "upload course finish bug failed")
                }
            })
    }
}
