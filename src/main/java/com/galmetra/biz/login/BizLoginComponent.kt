/*
 * Exposes login screens and QR-code login actions as the CC component named biz_login. onCall
 * routes each action name to a private handler, which starts an activity or a network call and
 * reports back through CC.sendCCResult with the caller's call id. The Boolean returned by onCall
 * tells CC whether that result arrives later, as in the QR-code lookup, or was already sent before
 * returning. shouldActionRunOnMainThread picks which action CC must dispatch on the main thread.
 */
package com.galmetra.biz.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.IMainThread
import com.galmetra.biz.login.api.LoginQRCodeApi
import com.galmetra.biz.login.mvp.model.LoginQRCodeResultModel
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean
import com.galmetra.biz.login.mvp.model.bean.RequestQRCode
import com.galmetra.biz.login.ui.LoginActivity
import com.galmetra.biz.login.ui.LoginCheckActivity
import com.galmetra.biz.login.ui.LoginQRCodeResultActivity
import com.galmetra.biz.login.ui.MeLinkMobileActivity
import com.galmetra.biz.login.ui.ModifyPasswordActivity
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.net.BaseResponse
import com.galmetra.lib.base.net.RetrofitManager
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.CCUtils
import com.galmetra.lib.base.utils.TbcSPUtils

class BizLoginComponent : IComponent, IMainThread {
    override fun getName(): String {
        return "biz_login"
    }

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "action_login_confirm_qrcode_cancel" -> {
                confirmLoginQRCodeCancel(cc)
                return false
            }
            "action_login_intent_qrcode_result" -> {
                qrcodeResult(cc, context)
                // Returns true because the result is sent later, from the subscription callbacks.
                return true
            }

            "action_login_intent_check" -> {
                intent2LoginCheckActivity(cc, context)
                return false
            }
            "action_login_intent_login" -> {
                intent2LoginActivity(cc, context)
                return false
            }
            "login_intent_modify_password" -> {
                intent2ModifyPasswordActivity(cc, context)
                return false
            }

            "login_intent_link_mobile" -> {
                intent2MeLinkMobileActivity(cc, context)
                return true
            }
            else -> {
            }
        }
        // Reached only for unknown action names, since every matched branch returns first.
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }

    /**
     * 处理二维码结果
     */
    @SuppressLint("CheckResult")
    private fun qrcodeResult(cc: CC, context: Context) {
        // When this check returns true, the handler exits without starting anything or sending a
        // result itself.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // The unkeyed parameter must be a non-null String, or this cast throws.
        val qrcode = cc.getParamItemWithNoKey("") as String
        // ioToMain moves the request off the main thread and delivers the callbacks back on it,
        // where the activities below are started.
        RetrofitManager.createApiService(LoginQRCodeApi::class.java)
                .qrCodeResult(requestQRCode = RequestQRCode(qrCode = qrcode))
                .compose(SchedulerUtils.ioToMain<BaseResponse<Boolean>>())
                .subscribe({ response ->
                    if (response.bizResult == true) {
                        // Only a bizResult of exactly true counts as success. False or null opens
                        // the result screen without the code and returns the server message as the
                        // error.
                        val intent = Intent(context, LoginQRCodeResultActivity::class.java)
                        intent.putExtra("login_intent_qrcode_key", qrcode)
                        context.startActivity(intent)
                        CC.sendCCResult(cc.callId, CCResult.success())
                    } else {
                        val intent = Intent(context, LoginQRCodeResultActivity::class.java)
                        context.startActivity(intent)
                        CC.sendCCResult(cc.callId, CCResult.error(response.msg))
                    }
                }) {
                    // Network or parsing failures become an error result carrying the message that
                    // ExceptionHandle derives.
                    CC.sendCCResult(cc.callId, CCResult.error(ExceptionHandle.handleMessage(it)))
                }
    }

    /**
     * 取消扫码登录
     */
    private fun confirmLoginQRCodeCancel(cc: CC) {
        val model = LoginQRCodeResultModel()
        val qrcode = cc.getParamItemWithNoKey("") as String
        // Reports the cancel to the server without waiting. Both callbacks are empty, and success
        // is sent immediately whatever the request returns.
        model.confirmLoginQRCode(qrcode, "cancel")
                .subscribe({}, {})
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 关联手机
     */
    private fun intent2MeLinkMobileActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        CCUtil.navigateTo(cc, MeLinkMobileActivity::class.java)
    }

    /**
     * 修改密码
     */
    private fun intent2ModifyPasswordActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, ModifyPasswordActivity::class.java)
        // Defaults to an empty Bundle, so the extra is always present for ModifyPasswordActivity.
        val bundle = cc.getParamItem<Bundle>("login_intent_pwd_data", Bundle())
        intent.putExtra("login_intent_pwd_data", bundle)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 登录检测页
     */
    private fun intent2LoginCheckActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // Starts LoginCheckActivity with no extras and reports success as soon as it is launched.
        val intent = Intent(context, LoginCheckActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 登陆页
     */
    private fun intent2LoginActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // Starts from a plain login bean and upgrades it only when enough passed or stored
        // credentials exist.
        var loginIntentBean = LoginIntentBean.createNormalBean()
        // A caller-supplied bundle takes over completely, and saved preferences are not read when
        // it is present.
        val param = cc.getParamItem<Bundle>("login_intent_login_data")
        if (param != null) {
            val loginCorpCode = param.getString("data_name_login_corp_code", "")
            val loginLoginName = param.getString("data_name_login_login_name", "")
            val loginSign = param.getString("data_name_login_sign", "")
            val loginTimestamp = param.getLong("data_name_login_timestamp", 0L)
            // SSO login needs corp code, login name and sign all non-empty, while a missing
            // timestamp is passed as 0.
            if (loginCorpCode.isNotEmpty() && loginLoginName.isNotEmpty() && loginSign.isNotEmpty()) {
                loginIntentBean = LoginIntentBean.createAutoSsoBean(loginCorpCode, loginLoginName, loginSign, loginTimestamp)
            }
        } else {
            val autoLogin = TbcSPUtils.getSP().getBoolean("auto_login", false)
            val openId = TbcSPUtils.getSP().getString("wechat_open_id", "")
            val unionId = TbcSPUtils.getSP().getString("wechat_union_id", "")
            val nickName = TbcSPUtils.getSP().getString("wechat_nickname", "")
            val headImgUrl = TbcSPUtils.getSP().getString("wechat_head_img_url", "")
            val corpCode = GlobalData.getInstance().userInfo?.corpCode ?: ""
            val loginName = GlobalData.getInstance().userInfo?.loginName ?: ""
            val password = TbcSPUtils.getSP().getString("plaintext_password", "")
            val phoneNumber = TbcSPUtils.getSP().getString("phone_login_number", "")
            val phoneCode = TbcSPUtils.getSP().getString("phone_login_validate_code", "")
            // Checked in order, so phone number plus code wins over WeChat ids, which win over
            // account login, and with auto_login false every case yields the plain bean. For
            // example, a stored corpCode and loginName with an empty password still give the plain
            // bean.
            loginIntentBean = when {
                autoLogin && phoneNumber.isNotEmpty() && phoneCode.isNotEmpty() -> LoginIntentBean.createAutoPhoneCodeBean(corpCode, phoneNumber, phoneCode)
                autoLogin && openId.isNotEmpty() && unionId.isNotEmpty() -> LoginIntentBean.createAutoWxBean(openId, nickName, unionId, headImgUrl)
                autoLogin && corpCode.isNotEmpty() && loginName.isNotEmpty() -> if (password.isNotEmpty()) LoginIntentBean.createAutoNormalBean(corpCode, loginName, password) else LoginIntentBean.createNormalBean()
                else -> LoginIntentBean.createNormalBean()
            }
        }
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("login_intent_login_data", loginIntentBean)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun shouldActionRunOnMainThread(actionName: String?, cc: CC?): Boolean? {
        // Only login_intent_link_mobile is forced onto the main thread, and every other action
        // gets false.
        return "login_intent_link_mobile" == actionName
    }
}
