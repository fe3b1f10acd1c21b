/*
 * Keeps the server session alive by calling getServerTime every five minutes while the app is in
 * the foreground and connected, and discards the response. start() runs one loop in GlobalScope
 * and stop() cancels it.
 */
package com.galmetra.android.defaults.uc.service

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

import retrofit2.http.POST

object MaintainSessionCoroutine {

    private var jobCoroutine: Job? = null

    interface MaintainApiService {
        /**
         * 只是为了保持会话
         */
        @POST("mobile/getServerTime.do")
        fun getServerTime(): Observable<BaseResponse<Long>>
    }

    @JvmStatic
    fun start() {
        // Cancelling any earlier loop first means repeated start() calls leave only one polling
        // job.
        jobCoroutine?.cancel()
        jobCoroutine = GlobalScope.launch {
            delay(1000L * 60 * 5)
            while (true) {
                // When the app is in the background or offline, the request is skipped, but the
                // loop still waits the full five minutes before checking again.
                if (!AppUtils.isAppForeground() || !NetworkUtils.isConnected()) {
                    delay(1000L * 60 * 5)
                    continue
                }
                launchMaintainSession()
                delay(1000L * 60 * 5)
            }
        }
    }

    @JvmStatic
    fun launchMaintainSession() {
        GlobalScope.launch {
            RetrofitManager.createApiService(MaintainApiService::class.java).getServerTime().subscribe({}, {})
        }
    }

    @JvmStatic
    fun stop() {
        jobCoroutine?.cancel()
        jobCoroutine = null
    }
}
