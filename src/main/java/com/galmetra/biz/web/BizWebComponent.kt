/*
 * Handles CC component calls under the name returned by getName. It turns each action name into a
 * web screen launch, a push-message bridge open or a web dialog. For the web-activity action, the
 * WebType parameter picks one of nine launchers, and a null or unlisted type goes to the plain
 * TbcWebActivity. Each launcher first calls CCUtils.checkContextInstanceOfActivity and returns
 * early when it answers true. Otherwise it puts the caller's web_intent_data Bundle (an empty
 * Bundle if absent) into the intent, starts the activity and reports success.
 */
package com.galmetra.biz.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.galmetra.biz.web.ui.AnnualBill2019WebActivity
import com.galmetra.biz.web.ui.AntiScreencastWebActivity
import com.galmetra.biz.web.ui.BridegeWebViewDialogUtils
import com.galmetra.biz.web.ui.NoTitleBarWebActivity
import com.galmetra.biz.web.ui.PlayBackstageWebActivity
import com.galmetra.biz.web.ui.SimpleWebActivity
import com.galmetra.biz.web.ui.TbcWebActivity
import com.galmetra.biz.web.ui.WebCourseWebActivity
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.HomeJSBridgeDataBean
import com.galmetra.lib.base.constant.WebBizConstant
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.jsbridge.utils.JSBridgeHandlerUtils

class BizWebComponent : IComponent {
    /**
     * onCall returns false whichever branch runs. The branches that reply do so through
     * CC.sendCCResult with cc.callId.
     */
    override fun onCall(cc: CC): Boolean {

        val actionName = cc.actionName
        val context = cc.context

        when (actionName) {
            "web_intent_to_web_activity" -> {
                // Nine WebType values have their own launcher. ONLY_FOR_RESULT and WEB_COURSE use
                // startActivityForResult, and the two SHOW_RIGHT_MORE types add a flag to the
                // bundle. Any other value, including a missing one, falls to the else branch.
                when (cc.getParamItemWithNoKey<WebBizConstant.WebType>()) {
                    WebBizConstant.WebType.WEB_COURSE -> {
                        intent2OnlineVideoCourseWebActivity(cc, context)
                    }
                    WebBizConstant.WebType.ANNUAL_BILL -> {
                        intent2AnnualBill2019WebActivity(cc, context)
                    }

                    WebBizConstant.WebType.PLAY_BACKSTAGE -> {
                        intent2PlayBackstageWebActivity(cc, context)
                    }
                    WebBizConstant.WebType.ONLY_FOR_RESULT -> {
                        intent2TbcWebActivityForResult(cc, context)
                    }
                    WebBizConstant.WebType.TRANSPARENT_STATUS_BAR -> {
                        intent2NoTitleBarWebActivity(cc, context)
                    }
                    WebBizConstant.WebType.ANTI_SCREENCAST -> {
                        intent2AntiScreencastWebActivity(cc, context)
                    }
                    WebBizConstant.WebType.SIMPLE -> {
                        intent2SimpleWebActivity(cc, context)
                    }
                    WebBizConstant.WebType.SHOW_RIGHT_MORE_BTN -> {
                        intent2TbcWebRightMoreMenuShow(cc, context)
                    }
                    WebBizConstant.WebType.SHOW_RIGHT_MORE_AND_ANTI_SCREENCAST -> {
                        intent2AntiScreencastShowRightMoreMenuWebActivity(cc, context)
                    }
                    else -> {
                        intent2TbcWebActivity(cc, context)
                    }
                }
            }

            "task_js_bridge_open_method" -> {
                openJsBridgeUrlOrModule(cc, context)
            }

            "web_open_dialog_contain_webview" -> {
                // Success is reported right after show returns, not when the dialog is closed.
                BridegeWebViewDialogUtils(context).show(
                    cc.getParamItem<String>("web_open_dialog_title"),
                    cc.getParamItem<String>("web_open_dialog_url")
                )
                CC.sendCCResult(cc.callId, CCResult.success())
            }

            else -> {
                // Any action name not matched above gets an unsupported-action error result.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }

        return false
    }

    private fun intent2AntiScreencastShowRightMoreMenuWebActivity(cc: CC, context: Context) {
        // When the check answers true, the method returns here: no intent is started and this
        // method sends no CCResult.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, AntiScreencastWebActivity::class.java)
        // The flag goes into the bundle sent as web_intent_data. AntiScreencastWebActivity
        // therefore gets the caller's keys plus web_intent_show_right_more_btn = true.
        val bundle = cc.getParamItem("web_intent_data", Bundle()).apply {
            putBoolean("web_intent_show_right_more_btn", true)
        }
        intent.putExtra("web_intent_data", bundle)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun openJsBridgeUrlOrModule(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        // A pending push payload is read as JSON and parsed into HomeJSBridgeDataBean. If there is
        // no payload, nothing is opened, but success is still reported.
        GlobalData.getInstance().getPushMessageDataJson()?.let {
            val bean = GsonUtils.fromJson(it, HomeJSBridgeDataBean::class.java)
            // isTrimEmpty treats null, empty and whitespace-only urls alike. For example, a url of
            // "  " opens the module, while any non-blank url is opened as a url.
            if (StringUtils.isTrimEmpty(bean.url)) {
                JSBridgeHandlerUtils.openModule(context, bean)
            } else {
                JSBridgeHandlerUtils.openUrl(context, bean)
            }
        }
        // The payload is cleared whether or not one was present, so the same push message is acted
        // on at most once.
        GlobalData.getInstance().setPushMessageDataJson(null)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2AnnualBill2019WebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, AnnualBill2019WebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2PlayBackstageWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, PlayBackstageWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2TbcWebActivityForResult(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, TbcWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        // Without a web_intent_request_code parameter, request code 0 is used. The result returns
        // to the calling Activity's onActivityResult under that code.
        val requestCode = cc.getParamItem("web_intent_request_code", 0)
        (context as Activity).startActivityForResult(intent, requestCode)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2NoTitleBarWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, NoTitleBarWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2AntiScreencastWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, AntiScreencastWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2TbcWebRightMoreMenuShow(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, TbcWebActivity::class.java)
        // This works the same as the anti-screencast variant above, but it targets TbcWebActivity
        // with web_intent_show_right_more_btn set to true.
        val bundle = cc.getParamItem("web_intent_data", Bundle()).apply {
            putBoolean("web_intent_show_right_more_btn", true)
        }
        intent.putExtra("web_intent_data", bundle)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * This is the fallback launcher for the web-activity action, used when the WebType is null or
     * matches none of the named cases.
     */
    private fun intent2TbcWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, TbcWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2SimpleWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, SimpleWebActivity::class.java)
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2OnlineVideoCourseWebActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, WebCourseWebActivity::class.java)
        // The calling Activity receives results from WebCourseWebActivity under the fixed request
        // code 511.
        intent.putExtra("web_intent_data", cc.getParamItem("web_intent_data", Bundle()))
        (context as Activity).startActivityForResult(intent, 511)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * CC routes calls to this component by this name, so callers must pass exactly "biz_web".
     */
    override fun getName(): String {
        return "biz_web"
    }

}
