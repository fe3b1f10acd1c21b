/*
 * Registers the "biz_index" component with CC and handles two action names. One returns the
 * IndexTabActivity class as the result. The other shows the add popup on the caller's context. Any
 * other action name gets the unsupported-action error. onCall always returns false.
 */
package com.galmetra.biz.index

import android.content.Context

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.biz.index.ui.IndexTabActivity
import com.galmetra.biz.index.ui.popup.IndexAddPopup
import com.galmetra.lib.base.utils.CCUtils

/**
 * 首页模块的组件
 */
class BizIndexComponent : IComponent {

    override fun getName(): String = "biz_index"

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "index_intent_index_tab_activity" -> {
                CC.sendCCResult(
                    cc.callId,
                    CCResult.successWithNoKey(IndexTabActivity::class.java)
                )
            }

            "index_intent_ugc_popup" -> {
                intentUgcPopupWindow(cc, context)
            }

            else -> {
                CC.sendCCResult(
                    cc.callId,
                    CCResult.errorUnsupportedActionName()
                )
            }
        }
        return false
    }

    private fun intentUgcPopupWindow(cc: CC, context: Context) {
        // When this check returns true, the method returns at once, without showing the popup or
        // sending a result here.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }

        IndexAddPopup(context).showPopupWindow()
        // Success is sent only after the popup has been shown.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

}
