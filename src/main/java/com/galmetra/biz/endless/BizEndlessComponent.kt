/*
 * Routes CC component calls named "biz_endless": one action opens EndlessVideoActivity from the
 * caller's Activity, another reports whether that activity is in the stack, and any other action
 * gets an unsupported-action error. Each handled path answers through CC.sendCCResult with the
 * call's id.
 */
package com.galmetra.biz.endless

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.ActivityUtils
import com.galmetra.biz.endless.ui.EndlessVideoActivity
import com.galmetra.lib.base.bean.PendingTransition
import com.galmetra.lib.base.utils.CCUtils

/**
 * 组件化跳转无限宝贝的控制组件
 * 1、点击无限宝贝模块时，跳转到无限宝贝视频连播页面；
 */
@Suppress("unused")
class BizEndlessComponent : IComponent {
    /**
     * CC looks this component up by this name, so callers must use it exactly.
     */
    override fun getName(): String {
        return "biz_endless"
    }

    /**
     *
     * [cc] 携带的组件跳转信息的Bean
     * 名称 类型 是否必须 默认值 备注
     *  params  Map<String,Object>  是 无  跳转携带的参数
     *  context Context 否 CC.getApplicationContext() 当前的Context，想要支持startActivity需要传入
     */
    override fun onCall(cc: CC): Boolean {
        val componentName = cc.actionName
        val context = cc.context
        // Action names are matched exactly; an unknown or null name falls to the else branch.
        when (componentName) {
            "endless_intent_endless_video" -> {
                //跳转到无限宝贝视频连播页面
                intent2EndlessVideoListActivity(cc, context)
            }
            "endless_videoisexistsinstack" -> {
                //判断无限宝贝视频界面是否在堆栈中
                CC.sendCCResult(
                    cc.callId, CCResult.successWithNoKey(
                        ActivityUtils.isActivityExistsInStack(
                            EndlessVideoActivity::class.java
                        )
                    )
                )
            }
            else -> {
                CC.sendCCResult(
                    cc.callId, CCResult.errorUnsupportedActionName()
                )
            }
        }
        // False tells CC that no asynchronous result will follow; results are sent within this
        // call.
        return false
    }

    /**
     * 跳转到无限宝贝视频连播页面
     */
    private fun intent2EndlessVideoListActivity(
        cc: CC,
        context: Context
    ) {
        // When this check returns true the method stops here, before any intent is built or result
        // sent.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        //无限宝贝视频id
        val videoId = cc.getParamItemWithNoKey("") as String
        // An absent item gives null; a value of another type throws ClassCastException.
        val pendingTransitionEnterAnim =
            cc.getParamItem("pending_transition_enter_anim") as PendingTransition?
        val pendingTransitionExitAnim =
            cc.getParamItem("pending_transition_exit_anim") as PendingTransition?

        val activity = context as Activity
        val intent = Intent(activity, EndlessVideoActivity::class.java).apply {
            // If EndlessVideoActivity is already in the task, the activities above it are cleared
            // and, being single-top, it receives this intent through onNewIntent instead of a new
            // instance being created.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("endless_video_resource_id", videoId)
            // A slide-in-left entry hands the opened activity SLIDE_OUT_LEFT's value under the
            // exit-anim key.
            if (pendingTransitionEnterAnim == PendingTransition.SLIDE_IN_LEFT) {
                putExtra(
                    "pending_transition_exit_anim", PendingTransition
                        .SLIDE_OUT_LEFT.value
                )
            }
        }
        activity.startActivity(intent)
        // The transition is overridden right after startActivity, and only when both animations
        // were passed.
        if (pendingTransitionEnterAnim != null && pendingTransitionExitAnim != null) {
            //跳转动画
            activity.overridePendingTransition(
                pendingTransitionEnterAnim.value,
                pendingTransitionExitAnim.value
            )
        }
        CC.sendCCResult(
            cc.callId, CCResult.success()
        )
    }
}
