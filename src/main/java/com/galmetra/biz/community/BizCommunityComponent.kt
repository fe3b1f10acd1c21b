/*
 * Routes CC component calls to the community screens by action name. onCall reads the action from
 * the call, and a helper builds an explicit Intent from the caller's context, copies any call
 * parameters into extras, starts the activity and sends a success result for the call id. An
 * action name that matches no branch gets an unsupported-action error result instead, and no
 * screen is opened.
 */
package com.galmetra.biz.community

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.biz.community.ui.CommunityActivity
import com.galmetra.biz.community.ui.CommunitySendActivity
import com.galmetra.biz.community.ui.SelfFeedsActivity
import com.galmetra.biz.community.ui.VerifyActivity
import com.galmetra.lib.base.utils.CCUtils

class BizCommunityComponent : IComponent {
    /**
     * Other components reach this one by this exact name, so renaming it breaks every caller that
     * uses the old string.
     */
    override fun getName(): String {
        return "biz_community"
    }

    override fun onCall(cc: CC): Boolean {
        val connectMethod = cc.actionName
        val context = cc.context
        when (connectMethod) {
            "community_intent_activity" -> intent2CommunityActivity(cc, context)
            "community_intent_verify_activity" -> intent2VerifyActivity(cc, context)
            "community_intent_self_feed_activity" -> intent2SelfFeedActivity(cc, context)
            "community_intent_send_activity" -> intent2CommunitySendActivity(cc, context)
            else -> CC.sendCCResult(
                cc.callId,
                CCResult.errorUnsupportedActionName()
            )
        }
        // Returning false tells CC that no result will arrive asynchronously; the branches call
        // sendCCResult themselves before this returns.
        return false
    }

    private fun intent2CommunityActivity(cc: CC, context: Context) {
        // When this check returns true, the helper exits here, before any activity starts and
        // before any result is sent from this method.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, CommunityActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    // 动态通知
    private fun intent2VerifyActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, VerifyActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    // 与我相关
    private fun intent2SelfFeedActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, SelfFeedsActivity::class.java)
        // Missing parameters fall back to an empty name and a count of 0, so both extras are
        // always set on the intent.
        intent.putExtra("ActivityName", cc.getParamItem<String>("ActivityName", ""))
        intent.putExtra("SystemCount", cc.getParamItem<Int>("SystemCount", 0))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    // 发送动态
    private fun intent2CommunitySendActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, CommunitySendActivity::class.java)
        // An empty Bundle is the fallback, so the send screen always gets a non-null bundle under
        // the same key the caller used.
        val sendColleague =
            cc.getParamItem<Bundle>("COMMUNITY_SEND_INTENT_DATA", Bundle())
        intent.putExtra("COMMUNITY_SEND_INTENT_DATA", sendColleague)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
