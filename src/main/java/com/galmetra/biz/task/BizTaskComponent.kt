/*
 * Registers the task module with the CC component bus under the name "biz_task" and routes each
 * call by its action name. Two actions open an activity from the caller's context. One hands back
 * a new task index fragment as the call result, and any other name is answered with an
 * unsupported-action error.
 */
package com.galmetra.biz.task

import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.biz.task.ui.TaskHeadlineActivity
import com.galmetra.biz.task.ui.TaskIndexFragment
import com.galmetra.biz.task.ui.TaskStudyPlansDetailActivity
import com.galmetra.lib.base.utils.CCUtils

class BizTaskComponent : IComponent {

    override fun getName(): String {
        return "biz_task"
    }

    //<editor-fold desc="all action">

    /**
     * action名称说明:
     * action名称分3段
     * <p>
     * - action作用范围
     * biz 表示各业务组件包提供的能力
     * base 表示安全服务、基础服务包提供的能力
     * <p>
     * - 执行什么操作
     * <p>
     * - 说明(可省略)
     */
    /**
     * 跳转 安排课程详情
     */
    private val actionTaskIntentTaskStudyPlansDetail = "action_task_intent_task_study_plans_detail"

    /**
     * new instance
     * 任务首页
     */
    private val actionTaskNewInstanceTaskIndexFragment = "task_new_instance_task_index_fragment"

    /**
     * 跳转 tbc头条列表
     */
    private val actionTaskIntentTaskHeadline = "action_task_intent_task_headline"

    //</editor-fold>

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context

        // Action strings must match the callers' names exactly; the index fragment action has no
        // "action_" prefix, unlike the other two.
        when (actionName) {

            actionTaskIntentTaskStudyPlansDetail -> {
                intentTaskStudyPlansDetail(cc, context)
                return false
            }

            actionTaskNewInstanceTaskIndexFragment -> {
                // A fresh TaskIndexFragment is built on every call and returned as the unkeyed
                // result value.
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(TaskIndexFragment()))
                return false
            }

            actionTaskIntentTaskHeadline -> {
                intentTaskHeadline(cc, context)
                return false
            }

            else -> {
                // Unknown names get an error result; every path through onCall returns false.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }
        return false
    }

    private fun intentTaskStudyPlansDetail(cc: CC, context: Context) {
        // When this check returns true the method stops here, so no activity starts and no result
        // is sent from this method.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val studyPlansBean = GsonUtils.fromJson(cc.getParamItemWithNoKey(""), StudyPlansBean::class.java)
        // The plan opens only when it parses and both planId and planName are non-empty; e.g.
        // {"planId":"p1","planName":""} gets the missing-parameter error.
        if (studyPlansBean == null) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 安排课程详情"))
        } else if (studyPlansBean.planId.isNullOrEmpty()) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 安排课程详情"))
        } else if (studyPlansBean.planName.isNullOrEmpty()) {
            CC.sendCCResult(cc.callId, CCResult.error("缺少传参 - 安排课程详情"))
        } else {
            val intent = Intent(context, TaskStudyPlansDetailActivity::class.java).apply {
                // The id and name travel under these two extra keys, which the detail activity has
                // to read back.
                putExtra("study_plan_id", studyPlansBean.planId)
                putExtra("actionbar_title", studyPlansBean.planName)
            }
            context.startActivity(intent)
        }

        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intentTaskHeadline(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, TaskHeadlineActivity::class.java)
        context.startActivity(intent)

        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
