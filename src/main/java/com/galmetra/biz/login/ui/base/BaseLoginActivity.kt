/*
 * Base class for login screens, providing shared navigation helpers and a lazily built error
 * popup. Each helper packs credentials into Intent or Bundle extras under string keys that the
 * target screen reads, then starts it. Every helper except intent2DoubleCheckPhone also finishes
 * the current activity. The override and index screens are reached through CC component calls by
 * name rather than by direct class references.
 */
package com.galmetra.biz.login.ui.base

import android.os.Bundle
import android.content.Intent
import android.view.View
import com.billy.cc.core.component.CC
import com.galmetra.biz.login.R
import com.galmetra.biz.login.ui.MeLinkMobileActivity
import com.galmetra.biz.login.ui.ModifyPasswordActivity
import com.galmetra.biz.login.utils.VerificationUtil
import com.galmetra.biz.login.widget.LoginEditText
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.constant.LoginBizConstant
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * @desc: 登录相关界面基类
 */
abstract class BaseLoginActivity<T : BasePresenter<*>> : BaseMvpActivity<T>() {
    /**
     * 错误提示框
     */
    protected val bindErrorPopup: QuickPopupBuilder by lazy {
        // Built on first access using mContext. withClick's true argument makes the confirm button
        // dismiss the popup.
        QuickPopupBuilder.with(mContext).contentView(R.layout.biz_login_error_tip_layout)
            .config(QuickPopupConfig().withClick(R.id.btnLoginTipConfirm, null, true))
    }

    //跳转覆蓋界面
    protected fun intent2OverrideActivity() {
        // Runs the named component action synchronously through call() before this activity
        // finishes.
        CC.obtainBuilder("biz_login_provider").setActionName(
            "login_intent_override"
        ).setContext(mContext).build().call()
        finish()
    }

    //跳转修改密碼界面
    protected fun intent2ModifyPasswordActivity(
        corpCode: String,
        loginName: String,
        password: String
    ) {
        //跳转修密页面
        val intent = Intent(mContext, ModifyPasswordActivity::class.java)
        // These values go into a nested Bundle stored under "login_intent_pwd_data", so the target
        // must unwrap that Bundle to read them. The RESET type selects which mode the modify
        // screen opens in.
        val bundle = Bundle()
        bundle.putInt(
            "data_name_modify_pwd_type",
            LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.value
        )
        bundle.putString(
            "data_name_modify_pwd_corp_code",
            corpCode
        )
        bundle.putString(
            "data_name_modify_pwd_login_name",
            loginName
        )
        // The password just used to log in is passed on as the old password.
        bundle.putString(
            "data_name_modify_pwd_old_pwd",
            password
        )
        intent.putExtra("login_intent_pwd_data", bundle)
        mContext.startActivity(intent)
        finish()
    }

    //跳转到首页
    protected fun intent2IndexActivity() {
        // The index activity class comes back as the call's unnamed data item. The cast throws if
        // that item is not a Class.
        val activityClass = CC.obtainBuilder("biz_index")
            .setActionName("index_intent_index_tab_activity")
            .build().call().getDataItemWithNoKey<Any>() as Class<*>
        val intent = Intent()
        // FLAG_ACTIVITY_CLEAR_TASK is set together with FLAG_ACTIVITY_NEW_TASK. Android only honours
        // CLEAR_TASK when NEW_TASK is also set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The class resolved through CC is the launch target, so this screen needs no compile-time
        // reference to it.
        intent.setClass(mContext, activityClass)
        startActivity(intent)
        finish()
    }

    //随机生成验证码
    protected fun randomVerificationImg(decodeValidCode: String, editView: LoginEditText) {
        // An empty code hides the verification field entirely. Otherwise the code is rendered to a
        // bitmap and the field is shown.
        if (decodeValidCode.isNotEmpty()) {
            val verifyCodeBitmap = VerificationUtil.getInstance().createOpenBitmap(decodeValidCode)
            editView.setVerifyImg(verifyCodeBitmap)
            editView.visibility = View.VISIBLE
        } else {
            editView.visibility = View.GONE
        }
    }

    /**
     * 跳转到再次确认手机号码界面
     */
    fun intent2DoubleCheckPhone(
        phoneNumber: String?,
        corpCodeOrDomainName: String,
        loginName: String,
        password: String,
        isFastLogin: Boolean = false,//是否为快捷登录
        validatePicCode: String
    ) {
        // The type constant puts a shared activity into its double-check-phone mode. The corp code
        // reuses the modify-password key.
        val intent = Intent(mContext, MeLinkMobileActivity::class.java)
        val bundleSMS = Bundle()
        bundleSMS.putInt(
            "data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address",
            LoginBizConstant.ModifyActivityType.ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value
        )
        bundleSMS.putString(
            "data_name_modify_pwd_corp_code",
            corpCodeOrDomainName
        )
        bundleSMS.putString(
            "data_name_double_verify_user_name",
            loginName
        )
        // Type, corp code and user name travel inside the nested bundle, while phone, password,
        // fast-login flag and picture code are top-level extras, so the target must read both
        // places.
        intent.putExtra("login_intent_me_link_mobile_or_sms_code_sign_in_data", bundleSMS)
        intent.putExtra(
            "data_name_double_verify_phone_number",
            phoneNumber
        )
        intent.putExtra(
            "data_name_double_verify_password",
            password
        )
        intent.putExtra(
            "data_name_double_verify_fastlogin",
            isFastLogin
        )
        intent.putExtra(
            "data_name_double_verify_validate_code",
            validatePicCode
        )
        // No finish here, so the calling login screen stays on the back stack.
        mContext.startActivity(intent)
    }

}
