/*
 * Helper for CC component actions that need an Activity context.
 */
package com.galmetra.lib.base.utils

import android.app.Activity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult

object CCUtils {
    /**
     * 调用方的 context 不是 Activity 时，直接回复失败并返回 true，调用方随即返回
     */
    @JvmStatic
    fun checkContextInstanceOfActivity(cc: CC): Boolean {
        // For a non-Activity context, the error result is sent here, so the caller must not send a
        // second result for this callId.
        if (cc.context !is Activity) {
            CC.sendCCResult(cc.callId, CCResult.error("context is not an activity"))
            return true
        }
        return false
    }
}
