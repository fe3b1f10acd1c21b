/*
 * Routes component calls by action name to one of three video screens. onCall first runs one-time
 * setup, which calls Common.copyAll on the call's context and requests recording permission. It
 * then hands off to a launcher that starts the target activity and reports success through the
 * call id, or it reports an unsupported action. The init flag is the only state kept across calls.
 */
package com.galmetra.biz.svideo

import android.content.Context
import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.biz.svideo.demo.SVideoMediaActivity
import com.galmetra.biz.svideo.ui.SVideoRecorderActivity
import com.galmetra.biz.svideo.ui.SVideoPlayActivity
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.svideo.utils.Common

class BizSVideoComponent : IComponent {

    /**
     * Guards the setup so that later calls skip the copy and the permission request. It becomes
     * true after the first call, whatever that call's outcome.
     */
    private var isInitAliyunSVideo = false

    /**
     * Every path returns false, including the unknown-action branch, which falls through to the
     * last line. Each result is sent by CC.sendCCResult inside the branch that handles it.
     */
    override fun onCall(cc: CC): Boolean {

        // 初始化SDK
        initAliyunSVideo(cc)

        val actionName = cc.actionName
        val context = cc.context

        // A name other than the three listed, such as "svideo_intent_to_edit", reaches the else
        // branch and gets an unsupported-action error.
        when (actionName) {
            "svideo_intent_to_recorder" -> {
                intent2SVideoRecorderActivity(cc, context)
                return false
            }
            "svideo_intent_to_import" -> {
                intent2SVideoImportActivity(cc, context)
                return false
            }
            "svideo_intent_to_play" -> {
                intent2SVideoPlayActivity(cc, context)
                return false
            }
            else -> {
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }

        return false
    }

    override fun getName(): String = "biz_svideo"

    /**
     * Setup runs before the action name is checked, so even an unsupported action triggers the
     * copy and the permission request on first use.
     */
    private fun initAliyunSVideo(cc: CC) {
        if (!isInitAliyunSVideo) {
            Common.copyAll(cc.context)
            PermissionUtils.requestRecord()
        }
        isInitAliyunSVideo = true
    }

    private fun intent2SVideoRecorderActivity(cc: CC, context: Context) {
        // When this check returns true, the method returns early: no activity is started and no
        // success result is sent from here.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        Intent(context, SVideoRecorderActivity::class.java)
            .apply {
                // Passes the caller's "svideo_intent_from" param on as the "from" extra,
                // defaulting to an empty string when the param is absent.
                putExtra("from", cc.getParamItem<String>("svideo_intent_from", ""))
            }
            .also { context.startActivity(it) }
        // Success is reported as soon as startActivity returns, not when the opened screen
        // finishes.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2SVideoImportActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        Intent(context, SVideoMediaActivity::class.java)
            .apply {
                putExtra("from", cc.getParamItem<String>("svideo_intent_from", ""))
            }
            .also {
                context.startActivity(it)
            }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2SVideoPlayActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        Intent(context, SVideoPlayActivity::class.java)
            .apply {
                // SVideoPlayActivity reads this extra as its local video path. The value comes
                // from the param stored without a key and defaults to an empty string.
                putExtra("video_source_url", cc.getParamItemWithNoKey<String>(""))
            }
            .also {
                context.startActivity(it)
            }
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
