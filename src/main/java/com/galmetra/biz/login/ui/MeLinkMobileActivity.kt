/*
 * Drives one verification-code screen in one of four modes, picked at launch by an int read from
 * the launch bundle: ACTIVITY_ME_LINK_MOBILE_TYPE, ACTIVITY_SMS_CODE_SIGN_IN_TYPE,
 * ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE and ACTIVITY_DOUBLE_CHECK_PHONE_TYPE. initView hides the
 * fields a mode does not use, sets its title and text, and wires the send-code and Next buttons.
 * Each button checks the inputs, then calls the MeLinkMobilePresenter method for that mode. The
 * presenter reports back through the View callbacks at the bottom: start the countdown, return the
 * bound value, open the next page, or handle an error code.
 */
package com.galmetra.biz.login.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.contract.MeLinkMobileContract
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean
import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.presenter.MeLinkMobilePresenter
import com.galmetra.biz.login.ui.base.BaseLoginActivity
import com.galmetra.biz.login.widget.CountDownTextView
import com.galmetra.biz.login.widget.LoginEditText
import com.galmetra.lib.base.constant.LoginBizConstant
import com.galmetra.lib.base.net.exception.ApiException
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.TbcEncryptUtils

import kotlinx.android.synthetic.main.biz_login_me_link_mobile_activity.*

import java.util.concurrent.TimeUnit

/**
 * 绑定手机号、短信验证登录、修改邮箱地址、二次验证
 */
class MeLinkMobileActivity : BaseLoginActivity<MeLinkMobilePresenter>(), MeLinkMobileContract.View {

    private val tag = "MeLinkMobileActivity"
    /**
     * Non-null only when the screen was opened through CCUtil navigation; this picks where
     * dataBundle is read from and whether sendLoginResult can reply to a caller.
     */
    private val callId: String? by lazy { CCUtil.getNavigateCallId(this) }
    /**
     * Lazy because the activity's intent is not set until after construction. With no callId the
     * bundle comes from the intent extra, and a missing extra gives an empty Bundle, so every key
     * read from it falls back to its default.
     */
    private val dataBundle: Bundle by lazy {
        if (callId != null) CCUtil.getNavigateParam(
            this,
            "login_intent_me_link_mobile_or_sms_code_sign_in_data",
            Bundle()
        )
        else intent.getBundleExtra("login_intent_me_link_mobile_or_sms_code_sign_in_data") ?: Bundle()
    }
    /**
     * An empty or missing bundle leaves this at ACTIVITY_ME_LINK_MOBILE_TYPE, so a bare launch
     * opens the bind-mobile mode.
     */
    private val activityType: Int by lazy {
        dataBundle.getInt(
            "data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address",
            LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value
        )
    }

    /**
     * Only changes the title string, choosing the modify title over the bind title in the mobile
     * and email modes; it is false when the key is absent.
     */
    private val isModifyOrBind: Boolean by lazy {
        dataBundle.getBoolean("data_name_me_link_mobile_is_modify_or_bind")
    }

    /**
     * modPwd
     */
    private val corpCode: String by lazy {
        if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) Log.d(
            tag,
            "corpCode:${dataBundle.getString("data_name_modify_pwd_corp_code", "")}"
        )
        // Returns "" when absent; setupEditTextListener copies this value into the corp code field
        // even in modes where that field is hidden.
        dataBundle.getString("data_name_modify_pwd_corp_code", "")
    }
    /**
     * Unlike corpCode and loginName, this and the next three values are read straight from intent
     * extras, not from dataBundle, so a CC-navigated launch must also put them on the intent.
     */
    private val phoneNumber: String by lazy {
        intent.getStringExtra("data_name_double_verify_phone_number") ?: ""
    }
    private val loginName: String by lazy {
        if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) Log.d(
            tag,
            "loginName${dataBundle.getString("data_name_double_verify_user_name", "")}"
        )
        dataBundle.getString("data_name_double_verify_user_name", "")
    }

    /**
     * Passed unchanged to sendDoubleVerifyPhoneCode, and to the modify-password page on error
     * 20001.
     */
    private val password: String by lazy {
        intent.getStringExtra("data_name_double_verify_password") ?: ""
    }
    private val isFastLogin: Boolean by lazy {
        intent.getBooleanExtra("data_name_double_verify_fastlogin", false)
    }
    private val validatePicCode: String by lazy {
        intent.getStringExtra("data_name_double_verify_validate_code") ?: ""
    }

    override fun layoutId(): Int = R.layout.biz_login_me_link_mobile_activity

    override fun createPresenter(): MeLinkMobilePresenter = MeLinkMobilePresenter()

    override fun initView() {
        setLeftViewShowAndListener()
        Log.d(tag, "MeLinkMobileActivity initView activitytype:$activityType")
        // Each branch sets the visible fields and the Next-button enable rule; a value matching no
        // branch leaves every field visible and no text listener set.
        when (activityType) {
            LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value -> {
                setActTitle(
                    getString(
                        if (isModifyOrBind) R.string.biz_login_me_link_mobile_modify_mobile_phone_title
                        else R.string.biz_login_me_link_mobile_title
                    )
                )
                leMobileCorpCode.visibility = View.GONE
                leEmailAddress.visibility = View.GONE
                cTelephoneNumber.visibility = View.GONE

                tvDescribeMeLinkMobileActivity.text = getString(R.string.biz_login_me_link_mobile_description)
                // The Next button stays disabled until onTextChangeListener sees all three fields
                // valid.
                setupEditTextListener(onTextChangeListener)
            }
            LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value -> {
                setActTitle(getString(R.string.biz_login_sms_code_sign_in_title))
                leMobileCorpCode.visibility = View.VISIBLE
                leEmailAddress.visibility = View.GONE
                cTelephoneNumber.visibility = View.GONE

                tvDescribeMeLinkMobileActivity.text = getString(R.string.biz_login_sms_code_sign_in_description)
                setupEditTextListener(onTextChangeListener)
            }
            LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value -> {
                setActTitle(
                    getString(
                        if (isModifyOrBind) R.string.biz_login_me_link_mobile_modify_email_address_title
                        else R.string.biz_login_me_link_email_title
                    )
                )
                leMobileCorpCode.visibility = View.GONE
                leMobileNumber.visibility = View.GONE
                cTelephoneNumber.visibility = View.GONE

                tvDescribeMeLinkMobileActivity.text = getString(R.string.biz_login_me_link_email_description)
                setupEditTextListener(onTextChangeWithEmailAddressListener)
            }
            // The double-check mode skips setupEditTextListener: the corp code field is neither
            // filled nor watched, and only the code length decides whether Next is enabled.
            LoginBizConstant.ModifyActivityType.ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value -> {
                leMobileCorpCode.visibility = View.GONE
                leEmailAddress.visibility = View.GONE
                leMobileNumber.visibility = View.GONE

                tvDescribeMeLinkMobileActivity.text = getString(R.string.biz_login_double_verify_msg_tip)
                setActTitle(getString(R.string.biz_login_double_verify_title))

                if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) Log.d(
                    "initView",
                    "phone:$phoneNumber"
                )
                var telePhone = ""
                // Masks positions 3 to 6: "13812345678" becomes "138****5678", and a 9-character
                // "123456789" becomes "123****89". Eight characters or fewer show only "******".
                if (phoneNumber.isNotEmpty() && phoneNumber.length > 8) {
                    telePhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7)//隐私保护 隐藏中间4位
                } else {
                    telePhone = "******"
                }
                tvTelePhoneNumber.text = " 手机号  " + telePhone
                // A code of exactly 6 characters enables Next; other lengths disable it.
                leMobileVerify.setTextChangedListener { text ->
                    btNextMeLinkMobileActivity.isEnabled = text.length == 6
                }
            }
        }


        // Sets up the send-code button once. The countdown itself starts only when the presenter
        // confirms a code was sent, in getVerificationCodeResult or
        // sendPhoneLoginValidateCodeResult.
        cdtvCountDownMeLinkMobileActivity.apply {
            setNormalText(context.getString(R.string.biz_login_sms_code_btn_text))
            setCountDownText("", "s")
            setCloseKeepCountDown(false)
            setCountDownClickable(false)// 是否可点击
            setShowFormatTime(false)
            setIntervalUnit(TimeUnit.SECONDS)
            // The checks run in a fixed order and stop at the first failure, so at most one toast
            // shows per tap.
            setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // The corp code check is skipped only in double-check mode, which sends its own
                // corpCode field instead of the input.
                if (getCorpCodeInput().isEmpty() && activityType != LoginBizConstant.ModifyActivityType
                        .ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value
                ) {
                    showToast(leMobileCorpCode.getContentDes())
                    return@setOnClickListener
                }
                // The mobile format check applies only to the two modes that send to the typed
                // number; email and double-check modes skip it.
                if (!RegexUtils.isMobileSimple(getMobileNumberInput()) &&
                    (activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value || activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value)
                ) {
                    ToastUtils.showShort(getString(R.string.biz_login_regex_mobile_phone_text))
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(getEmailAddressInput()) &&
                    activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value
                ) {
                    ToastUtils.showShort(getString(R.string.biz_login_regex_email_address_text))
                    return@setOnClickListener
                }
                when (activityType) {
                    LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value ->
                        mPresenter.sendMobileVerificationCode(getMobileNumberInput())
                    LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value ->
                        mPresenter.sendPhoneLoginValidateCode(getCorpCodeInput(), getMobileNumberInput())
                    // The address goes through TbcEncryptUtils.encode here and again in
                    // bindEmailAddress, so both calls get it in the same form.
                    LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value ->
                        mPresenter.sendEmailAddressVerificationCode(TbcEncryptUtils.encode(getEmailAddressInput()))
                    LoginBizConstant.ModifyActivityType.ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value ->
                        mPresenter.queryDoubleVerifyPhoneCode(corpCode, loginName)
                }
            }
        }

        // Runs the same checks as the send-code button, then calls the submit method for the
        // current mode.
        btNextMeLinkMobileActivity.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            if (getCorpCodeInput().isEmpty() && activityType != LoginBizConstant.ModifyActivityType
                    .ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value
            ) {
                showToast(leMobileCorpCode.getContentDes())
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(getMobileNumberInput()) &&
                (activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value || activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value)
            ) {
                ToastUtils.showShort(getString(R.string.biz_login_regex_mobile_phone_text))
                return@setOnClickListener
            }
            if (!RegexUtils.isEmail(getEmailAddressInput()) &&
                activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value
            ) {
                ToastUtils.showShort(getString(R.string.biz_login_regex_email_address_text))
                return@setOnClickListener
            }
            // Double-check mode sends the stored corpCode and loginName from the launch data, plus
            // the typed code and the intent's password, fast-login flag and picture code.
            when (activityType) {
                LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value ->
                    mPresenter.bindMobilePhone(getMobileNumberInput(), getSmsCodeInput())
                LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value -> {
                    mPresenter.phoneCodeLogin(getCorpCodeInput(), getMobileNumberInput(), getSmsCodeInput())
                }
                LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value ->
                    mPresenter.bindEmailAddress(
                        TbcEncryptUtils.encode(getEmailAddressInput()),
                        getSmsCodeInput()
                    )
                LoginBizConstant.ModifyActivityType.ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value -> {
                    mPresenter.sendDoubleVerifyPhoneCode(
                        corpCode,
                        loginName,
                        getSmsCodeInput(),
                        password,
                        isFastLogin,
                        validatePicCode
                    )
                }
            }
            // Runs after the mode's presenter call has been made, so the keyboard closes on every
            // tap that passes the checks.
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Each getter trims the field text, so surrounding spaces count neither toward the length
     * rules nor toward the regex checks.
     */
    private fun getMobileNumberInput(): String = leMobileNumber.text.trim().toString()//联系方式

    private fun getCorpCodeInput(): String = leMobileCorpCode.text.trim().toString()//公司代码

    private fun getEmailAddressInput(): String = leEmailAddress.text.trim().toString()//邮箱

    private fun getSmsCodeInput(): String = leMobileVerify.text.trim().toString()//短信验证码

    /**
     * One listener is shared by all four fields, so editing any of them re-evaluates the Next
     * button.
     */
    private fun setupEditTextListener(textListener: ((String) -> Unit)) {
        leMobileCorpCode.run {
            // Filled before the listener is attached, so filling the field does not trigger the
            // enable check.
            setText(corpCode)
            setTextChangedListener(textListener)
        }
        leMobileNumber.setTextChangedListener(textListener)
        leEmailAddress.setTextChangedListener(textListener)
        leMobileVerify.setTextChangedListener(textListener)
        leMobileVerify.setActionDoneListener { KeyboardUtils.hideSoftInput(this) }
    }

    /**
     * These listener properties are set at construction, before initView runs, so they are ready
     * when setupEditTextListener needs them. The 11 and 6 lengths are checked on the trimmed
     * input; the corp code just has to be non-empty, even when its field is hidden.
     */
    private val onTextChangeListener: ((String) -> Unit) = {
        btNextMeLinkMobileActivity.isEnabled =
            getCorpCodeInput().isNotEmpty() && getMobileNumberInput().length == 11 && getSmsCodeInput().length == 6
    }

    /**
     * Same rule as onTextChangeListener, with an email regex match in place of the 11-digit mobile
     * length.
     */
    private val onTextChangeWithEmailAddressListener: ((String) -> Unit) = {
        btNextMeLinkMobileActivity.isEnabled =
            getCorpCodeInput().isNotEmpty() && RegexUtils.isEmail(getEmailAddressInput()) && getSmsCodeInput().length == 6
    }

    /**
     * A different shape of the button checks: it reports each failed rule through checkFailed and
     * does not return early.
     */
    private fun checkInputRules(checkFailed: () -> Unit) {
        if (FastClickUtil.isFastClick()) checkFailed.invoke()
        if (getCorpCodeInput().isEmpty() && activityType != LoginBizConstant.ModifyActivityType.ACTIVITY_DOUBLE_CHECK_PHONE_TYPE.value) {
            showToast(leMobileCorpCode.getContentDes())
            checkFailed.invoke()
        }
        if (!RegexUtils.isMobileSimple(getMobileNumberInput()) &&
            (activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value || activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value)
        ) {
            ToastUtils.showShort(getString(R.string.biz_login_regex_mobile_phone_text))
            checkFailed.invoke()
        } else if (!RegexUtils.isEmail(getEmailAddressInput()) &&
            activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value
        ) {
            ToastUtils.showShort(getString(R.string.biz_login_regex_email_address_text))
            checkFailed.invoke()
        }
    }

    /**
     * 返回绑定的手机号或邮箱
     */
    private fun sendLoginResult() {
        //通过 CC 回传结果
        if (callId != null) {
            // Only the bind-mobile and change-email modes reply, with the trimmed typed number or
            // address; any other mode, or a launch without callId, just closes.
            if (callId != null && activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.value) {
                CC.sendCCResult(
                    callId,
                    CCResult.successWithNoKey(getMobileNumberInput())
                )
            } else if (callId != null && activityType == LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.value) {
                CC.sendCCResult(
                    callId,
                    CCResult.successWithNoKey(getEmailAddressInput())
                )
            }
        }
        // Runs whether or not a result was sent, so a successful bind always leaves this screen.
        onBackPressedSupport()
    }

    /**
     * Both send-code callbacks start the same 60 countdown on the code button;
     * getVerificationCodeResult serves the bind, email and double-check sends.
     */
    override fun getVerificationCodeResult() {
        cdtvCountDownMeLinkMobileActivity.startCountDown(60)
    }

    override fun sendPhoneLoginValidateCodeResult() {
        cdtvCountDownMeLinkMobileActivity.startCountDown(60)
    }

    /**
     * Serves both the mobile and the email bind; sendLoginResult picks the value to return from
     * activityType.
     */
    override fun bindSucceed() = sendLoginResult()

    /**
     * 手动时调起快速登录，否则跳转 intent2OverrideActivity
     */
    override fun loginRedirectToOverloadedPage(isManaual: Boolean) {
        // A manual trigger builds a call to the biz_login_provider action login_intent_fast_login
        // with a bare 0 parameter; otherwise it delegates to intent2OverrideActivity.
        if (isManaual) {
            CC.obtainBuilder("biz_login_provider")
                .setActionName("login_intent_fast_login")
                .setContext(mContext)
                .setParamWithNoKey(0)
                .build()
                .call()
        } else {
            intent2OverrideActivity()
        }
    }

    override fun phoneCodeLoginSuccessResult(necessaryData: NecessaryDataBean) {
        Log.d("MeLinkMobileActivity", "phoneCodeLoginSuccessResult")
        // A non-empty ad image URL sends the user to LoginActivity with an advertise bean built
        // from the three ad fields. Otherwise it goes to intent2IndexActivity. Neither path
        // finishes this activity here.
        if (necessaryData.adImageUrl.isNotEmpty()) {
            val intent = Intent(this, LoginActivity::class.java).apply {
                putExtra(
                    "login_intent_login_data",
                    LoginIntentBean.createAdvertiseBean(
                        necessaryData.adImageUrl,
                        necessaryData.adContentUrl,
                        necessaryData.adContentTitle
                    )
                )
            }
            startActivity(intent)
        } else {
            intent2IndexActivity()
        }
    }

    /**
     * The message is worked out first but shown only on the toast branches.
     */
    override fun phoneCodeLoginFailureResult(throwable: Throwable, corpCode: String) {
        val errMsg = ExceptionHandle.handleMessage(throwable)

        // Only an ApiException's code is examined: 20001 opens password change with empty login
        // name and password, 20002 shows bindErrorPopup, and any other code or exception type
        // shows the message.
        if (throwable is ApiException) {
            when (throwable.code) {
                20001 -> intent2ModifyPasswordActivity(corpCode, "", "")
                20002 -> bindErrorPopup.show()
                else -> showToast(errMsg)
            }
        } else {
            showToast(errMsg)
        }
    }

    /**
     * 验证失败
     */
    override fun doubleVerifyFailureResult(throwable: Throwable, corpCode: String) {
        if (LoginBizConstant.DEBUG_DOUBLE_VERIFY) Log.d(
            "doubleVerifyFailure",
            "invoke"
        )
        val errMsg = ExceptionHandle.handleMessage(throwable)

        // Every outcome except 20001 ends with finish(). 20001 opens password change with the
        // stored loginName and password and keeps this screen open.
        if (throwable is ApiException) {
            when (throwable.code) {
                20001 -> intent2ModifyPasswordActivity(corpCode, loginName, password)
                20002 -> {
                    // The popup is shown, and finish() is called right after it.
                    bindErrorPopup.show()
                    finish()
                }
                // Closes without showing the error message.
                2002 -> finish()
                else -> {
                    showToast(errMsg)
                    finish()
                }
            }
        } else {
            // A failure that is not an ApiException closes the screen without showing a message.
            finish()
        }
    }
}
