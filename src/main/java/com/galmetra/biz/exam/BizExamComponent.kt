/*
 * Registers as the CC component named biz_exam and routes two action names to launching the exam
 * or exercise JS-bridge web activities. Each launch copies a Bundle parameter into the intent
 * under the same key and then reports success. Any other action name gets an unsupported-action
 * error.
 */
package com.galmetra.biz.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.biz.exam.ui.ExamJSBridgeWebActivity
import com.galmetra.biz.exam.ui.ExerJSBridgeWebActivity
import com.galmetra.lib.base.utils.CCUtils

/**
 * @Description      : 组件
 */
class BizExamComponent : IComponent {
    override fun getName() = "biz_exam"

    /**
     * onCall returns false in every case. The else branch and each completed launch send their
     * CCResult within this call.
     */
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "exam_intent_to_exam_jsbridge_web_activity" -> intent2ExamJSBridgeWebActivity(cc, context)
            "exer_intent_to_exer_js_bridge_activity" -> intent2ExerJSBridgeWebActivity(cc, context)
            else -> CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        }
        return false
    }

    /**
     * When CCUtils.checkContextInstanceOfActivity returns true, this returns without starting the
     * activity and without sending a result here. A missing bundle parameter falls back to an
     * empty Bundle, so the extra is always set.
     */
    private fun intent2ExamJSBridgeWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        context.startActivity(Intent(context, ExamJSBridgeWebActivity::class.java).apply {
            val extra = cc.getParamItem("exam_jsbridge_intent_bundle_data", Bundle())
            putExtra("exam_jsbridge_intent_bundle_data", extra)
        })
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * Follows the same flow as the exam launcher, using the exer key and ExerJSBridgeWebActivity.
     */
    private fun intent2ExerJSBridgeWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        context.startActivity(Intent(context, ExerJSBridgeWebActivity::class.java).apply {
            val extra = cc.getParamItem("exer_jsbridge_intent_bundle_data", Bundle())
            putExtra("exer_jsbridge_intent_bundle_data", extra)
        })
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
