/*
 * Answers the login module's CC calls. It returns app resources and the push token, starts the
 * override, fast-mode, offline and ad screens, begins a WxLoginUtil login, runs post-login init,
 * sets a push alias and shows a privacy popup. The only state kept between calls is the cached
 * privacy popup. Every branch sends its reply within the call, or none at all when
 * CCUtils.checkContextInstanceOfActivity returns true, and onCall returns false on every path. The
 * ad action itself makes a synchronous CC call to another component to find the index screen
 * class.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.app.business.init.InitCenter
import com.galmetra.android.defaults.app.utils.LinkUtil
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil
import com.galmetra.android.defaults.dm.ui.DmIndexActivity
import com.galmetra.android.defaults.index.ui.FastModeIndexActivity
import com.galmetra.android.defaults.index.ui.LoginOverrideActivity
import com.galmetra.android.defaults.push.ctrl.UMHelper
import com.galmetra.android.defaults.uc.ui.popup.PrivacyPolicyPopup
import com.galmetra.android.defaults.wxapi.util.WxLoginUtil
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.ResUtils
import com.umeng.R

/**
 * 供给登录模块的交互组件
 */
class BizLoginProvideComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "login_get_app_name" -> {
                //获取APP应用程序名称。
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(ResUtils.getString(R.string.app_name)))
            }
            "login_get_launch_img" -> {
                //获取APP启动图。
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(ResUtils.getDrawable(com.galmetra.android.hrbj.R.drawable.img_launch)))
            }
            "login_get_push_token" -> {
                //获取推送token
                CC.sendCCResult(cc.callId, CCResult.successWithNoKey(MainApplication.device_token))
            }
            "login_intent_override" -> {
                //跳转到OverrideActivity
                intent2OverrideActivity(cc, context)
            }
            "login_intent_fast_login" -> {
                //跳转到fast
                intent2FastLoginActivity(cc, context)
            }
            "login_intent_init_after_login" -> {
                //登录后初始化
                InitCenter.initAfterLogin(context)
                // Success is sent only after initAfterLogin has returned on this thread.
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "login_intent_ad_content" -> {
                //跳转到广告
                intent2AdContent(cc, context)
            }
            "login_intent_wx_login" -> {
                //WX登录
                intent2WxLogin(cc, context)
            }
            "login_intent_init_push_agent" -> {
                //初始化推送
                initPushAlias(cc, context)
            }
            "login_intent_offline" -> {
                //启动离线模式Activity
                intent2OfflineActivity(cc, context)
            }
            "login_privacy_popup" -> {
                //显示隐私政策popupwindow
                showPrivacyPopupWindow(cc, context)
            }
            else -> {
                // Names not handled above get the unsupported-action error.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }
        // Every handled branch has already replied or deliberately returned without a reply, so
        // false is returned.
        return false
    }

    // 隐私政策对话框
    private var privacyPolicyPopup: PrivacyPolicyPopup? = null
    /**
     * 显示隐私政策popupwindow
     * @param cc
     * @param context
     */
    private fun showPrivacyPopupWindow(cc: CC, context: Context) {
        // The popup is reused while its screen is the caller's; a new login screen gets a new one.
        if (null == privacyPolicyPopup || privacyPolicyPopup?.context != context) {
            privacyPolicyPopup = PrivacyPolicyPopup(context)
        }
        // showPopupWindow is called on every request, whether the popup was reused or newly built.
        privacyPolicyPopup?.showPopupWindow()
        CC.sendCCResult(cc.callId, CCResult.success())
    }
    /**
     * 启动离线模式Activity
     *
     * @param cc：cc对象。
     * @param context：上下文。
     */
    private fun intent2OfflineActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }

        // 跳转到离线模式界面
        val intent = Intent(context, DmIndexActivity::class.java)
        // This fixed login_method value tells DmIndexActivity that it was opened for offline mode.
        intent.putExtra("login_method", "login_method_offline")
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 初始化推送
     *
     * @param cc：cc对象。
     * @param context：上下文。
     */
    private fun initPushAlias(cc: CC, context: Context) {
        // The alias must come as a non-null unkeyed String, or the cast throws before the push
        // alias is set.
        val alias = cc.getParamItemWithNoKey<String>() as String
        UMHelper.initUMengPushAlias(context, alias)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * WX登录
     *
     * @param cc
     * @param context
     */
    private fun intent2WxLogin(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val wxLoginUtil = WxLoginUtil(context as Activity)
        // The fixed "third_login_state" string is passed to wxLogin. Success is sent once the
        // login has been started, not when it finishes.
        wxLoginUtil.wxLogin("third_login_state")
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到广告位
     *
     * @param cc
     * @param context
     */
    private fun intent2AdContent(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // Both the URL and the title params must be non-null Strings, or the casts throw before
        // anything is launched.
        val url = cc.getParamItem<Any>("data_name_login_ad_content_url") as String
        val title = cc.getParamItem<Any>("data_name_login_ad_content_title") as String
        // The entrance event is recorded with the ad title before any screen opens.
        CkEventCollectionUtil.pushEntranceStartData(title)

        //启动IndexActivity
        val indexClass = CC.obtainBuilder("biz_index").setActionName("index_intent_index_tab_activity").build().call().getDataItemWithNoKey<Any>() as Class<*>
        // The index class comes from the synchronous biz_index call above; its data must be a
        // Class, or the cast throws.
        val startIntent = Intent()
        // NEW_TASK with CLEAR_TASK clears the task, so the login screens do not stay under the index screen.
        startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startIntent.setClass(context, indexClass)
        // The index screen is started first, so the web page is started last.
        context.startActivity(startIntent)

        //通知打开webview
        val formatUrl = LinkUtil.getFormatLink(url,"AD")
        context.intent2TbcWeb(title,formatUrl)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到LoginOverrideActivity
     *
     * @param cc
     * @param context
     */
    private fun intent2OverrideActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, LoginOverrideActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到fastmode
     *
     * @param cc
     * @param context
     */
    private fun intent2FastLoginActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, FastModeIndexActivity::class.java)
        // When no unkeyed param is given, the default 0 is used as LoginCheckType.
        val loginCheckType = cc.getParamItemWithNoKey(0) as Int
        intent.putExtra("LoginCheckType", loginCheckType)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        // Other modules must use this exact string to reach the actions above.
        return "biz_login_provider"
    }
}
