/*
 * Uploads study logs stored in the local database to the server in batches. Each piece of enqueued
 * work starts a single coroutine loop. The loop uploads once and then again every ten seconds. An
 * EventBus event triggers one extra upload right away, and the service listens for it only between
 * onCreate and onDestroy. A log row is deleted locally only after the HTTP call and the response
 * body both report success, so failed uploads are retried on the next pass.
 */
package com.galmetra.biz.course.service

import android.content.Intent

import androidx.core.app.JobIntentService

import com.blankj.utilcode.util.NetworkUtils
import com.galmetra.biz.course.api.CourseApiService
import com.galmetra.lib.base.bean.EventStudyLogUploadNow
import com.galmetra.lib.base.dao.AppRemoteDatabase
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.utils.TbcSPUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseStudyLogJobService : JobIntentService() {
    companion object {
        /**
         * This is the companion object's hash code, computed on first access and then fixed for
         * the life of the process.
         */
        val JOB_ID by lazy { hashCode() }

        // One polling loop for the app: each enqueue runs in a new service instance.
        @Volatile
        private var syncJob: Job? = null
    }

    override fun onHandleWork(intent: Intent) {
        if (isStopped) return
        // The job lives in the companion, so later enqueues see that the loop is still active and
        // return without starting a second one.
        if (syncJob?.isActive == true) return

        // Upload pending study logs now and then every 10 seconds
        syncJob = GlobalScope.launch {
            syncCourseStudyLog()
            while (true) {
                delay(10 * 1000)
                syncCourseStudyLog()
            }
        }
    }

    private suspend fun syncCourseStudyLog() {
        // The upload is skipped while the stored SESSIONID is absent, because a missing key yields
        // the same default value.
        if ("" == TbcSPUtils.getSP().getString("SESSIONID", "")) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            return
        }
        try {
            val dao = AppRemoteDatabase.getInstance().getCourseStudyLogDao()
            val service = RetrofitManager.createApiService(CourseApiService::class.java)

            val list = dao.queryAllCourseStudyLog()
            if (list.isEmpty()) return

            val bean = CourseApiService.BatchStudyLogBean(list)
            val response = service.batchSaveStudyLog(bean)
            if (response.isSuccessful) {
                if (response.body()?.isSuccessful == true) {
                    // Only the rows read above are deleted, so logs inserted during the upload
                    // stay for the next pass.
                    dao.deleteCourseStudyLog(*list.toTypedArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStudyLogUploadNow(event: EventStudyLogUploadNow) {
        // The event arrives on the main thread, so the upload is moved to a coroutine off that
        // thread.
        GlobalScope.launch {
            syncCourseStudyLog()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
