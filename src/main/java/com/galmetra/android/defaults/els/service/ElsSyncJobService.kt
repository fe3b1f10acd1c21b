/*
 * Runs course study-record syncs in the background: enqueueWork queues an intent whose extras the
 * caller sets, and onHandleWork syncs one course or all of them under a class-wide lock, so two
 * intents never sync at once.
 */
package com.galmetra.android.defaults.els.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.galmetra.android.defaults.els.util.ElsSyncUtil

import kotlin.jvm.JvmStatic

class ElsSyncJobService : JobIntentService() {

    companion object {
        const val SINGLE_SYNC = "singleSync"

        const val COURSE_ID = "courseId"

        @JvmStatic
        @JvmOverloads
        fun enqueueWork(context: Context, configIntent: Intent.() -> Unit = {}) {
            // With the default configIntent the intent has no extras, so singleSync reads as false
            // and a full sync runs.
            JobIntentService.enqueueWork(context, ElsSyncJobService::class.java, JOB_ID, Intent(context, ElsSyncJobService::class.java).apply {
                configIntent()
            })
        }

        /**
         * Lazily taken from the companion object's hashCode, so every enqueue in a process uses
         * the same job id.
         */
        private val JOB_ID by lazy {
            hashCode()
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Skips the sync if the system has already stopped this job.
        if (isStopped) return
        synchronized(ElsSyncJobService::class.java) {
            val singleSync = intent.getBooleanExtra(SINGLE_SYNC, false)
            val isComplete = intent.getBooleanExtra("isComplete", false)
            if (singleSync) {
                ElsSyncUtil.syncSingleCourseStudyRecord(intent.getStringExtra(COURSE_ID), isComplete)
            } else {
                ElsSyncUtil.syncAllCourseStudyRecord()
            }
        }
    }

}
