/*
 * Registers the course module as a CC component named "name_course" and routes each action name to
 * a handler. The handlers open the course index or my-course screen, enqueue
 * CourseStudyLogJobService, return PreventCheatIntervalUtil, or store one study log in
 * AppRemoteDatabase. Each handler reports back through CC.sendCCResult using the call's callId,
 * and an unknown action gets the unsupported-action error.
 */
package com.galmetra.biz.course

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.orhanobut.logger.Logger
import com.galmetra.biz.course.service.CourseStudyLogJobService
import com.galmetra.biz.course.ui.CourseIndexActivity
import com.galmetra.biz.course.ui.MyCourseActivity
import com.galmetra.biz.course.utils.PreventCheatIntervalUtil
import com.galmetra.lib.base.dao.AppRemoteDatabase
import com.galmetra.lib.base.dao.CourseStudyLogBean
import com.galmetra.lib.base.utils.CCUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BizCourseComponent : IComponent {
    override fun getName(): String = "name_course"

    /**
     * Dispatch matches exact action names. Returning false tells CC that no asynchronous result
     * will follow, so each branch sends its result before onCall returns.
     */
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            "action_course_intent_index_activity" -> intent2IndexActivity(cc, cc.context)
            "action_course_intent_my_course_activity" -> intent2MyCourseActivity(cc, cc.context)
            "action_course_start_course_study_log_job_service" -> startCourseStudyLogJobService(
                cc,
                cc.context
            )
            "action_course_prevent_cheat_interval_util" -> CC.sendCCResult(
                cc.callId,
                CCResult.successWithNoKey(PreventCheatIntervalUtil)
            )
            "action_course_save_study_log" -> saveStudyLog(cc)
            else -> CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        return false
    }

    /**
     * The no-key param must be a JSON string of CourseStudyLogBean. Parsing, the courseId check
     * and the insert run in a GlobalScope coroutine, so the success result below is sent before
     * the insert finishes and does not show whether it worked.
     */
    private fun saveStudyLog(cc: CC) {
        GlobalScope.launch {
            val bean: CourseStudyLogBean = GsonUtils.fromJson(
                cc.getParamItemWithNoKey(""),
                CourseStudyLogBean::class.java
            )
            // A log with a null or empty courseId is logged but not inserted; for example
            // {"courseId":""} is skipped.
            if (!bean.courseId.isNullOrEmpty()) {
                AppRemoteDatabase.getInstance().courseStudyLogDao.insertCourseStudyLog(bean)
            }
            Logger.t("saveStudyLog").d(bean)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * JobIntentService requires the same job id for every enqueue of one service class, which is
     * why the fixed JOB_ID is passed.
     */
    private fun startCourseStudyLogJobService(cc: CC, context: Context) {
        // When this check on cc returns true, the method returns at once and nothing is enqueued;
        // the two screen openers below guard the same way.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        JobIntentService.enqueueWork(
            context,
            CourseStudyLogJobService::class.java,
            CourseStudyLogJobService.JOB_ID,
            Intent(context, CourseStudyLogJobService::class.java)
        )
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2IndexActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        Intent(context, CourseIndexActivity::class.java).let {
            (cc.getParamItemWithNoKey() as String?)?.let { type ->
                it.putExtra("SELECT_TYPE", type)
            }
            context.startActivity(it)
            // Success is reported only after startActivity has returned.
            CC.sendCCResult(cc.callId, CCResult.success())
        }
    }

    private fun intent2MyCourseActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        Intent(context, MyCourseActivity::class.java).let {
            (cc.getParamItemWithNoKey() as Int?)?.let { type ->
                it.putExtra("SELECT_TYPE", type)
            }
            context.startActivity(it)
            CC.sendCCResult(cc.callId, CCResult.success())
        }
    }
}
