/*
 * Screen where a user signs in with a company code, account name, password and, when shown, a
 * captcha, and binds the WeChat user info that arrives as JSON in the launching intent. initView
 * fills the fields from intent extras and a fixed company code, wires one shared text listener
 * that gates the bind button, and sends the typed values plus the parsed WeChat info to the
 * presenter on click. The overridden View callbacks then route the outcome: an ad-bearing login
 * screen or the index on success, a captcha redraw, an override screen, a password change, a
 * bind-error popup or a toast.
 */
package com.galmetra.biz.login.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.contract.LoginWxBindContract
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean
import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.biz.login.mvp.presenter.LoginWxBindPresenter
import com.galmetra.biz.login.ui.base.BaseLoginActivity
import com.galmetra.biz.login.utils.SessionUtil
import com.galmetra.biz.login.widget.LoginEditText
import com.galmetra.lib.base.net.exception.ApiException
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils

/**
 * 登录微信绑定界面
 */
class LoginWxBindActivity : BaseLoginActivity<LoginWxBindPresenter>(), LoginWxBindContract.View {

    override fun layoutId(): Int {
        return R.layout.biz_login_wx_bind_activity
    }

    /**
     * Both extras are read on first access and become an empty string when absent, so the fields
     * never receive null.
     */
    private val mCorpCode: String by lazy { intent.getStringExtra("data_name_login_corp_code") ?: "" }
    private val mLoginName: String by lazy { intent.getStringExtra("data_name_login_login_name") ?: "" }

    /**
     * 微信登录用户信息
     */
    private val mWxLoginInfo: WxLoginUserInfo by lazy {
        // Parsed lazily, so the JSON is only read when the bind button is first clicked.
        GsonUtils.fromJson(
            intent.getStringExtra("data_name_login_wx_user_info"),
            WxLoginUserInfo::class.java
        )
    }

    override fun createPresenter(): LoginWxBindPresenter {
        return LoginWxBindPresenter()
    }

    override fun initView() {
        setActTitle(ResUtils.getString(R.string.biz_login_wechat_bind_title))
        setLeftViewShowAndListener()

        // Synchronous component call whose unkeyed String result is the app name inserted into the
        // tip text.
        val appName: String = CC.obtainBuilder("biz_login_provider")
                .setActionName("login_get_app_name")
                .build()
                .call()
                .getDataItemWithNoKey<String>()
        findViewById<TextView>(R.id.tvLoginWxBindTip).text = ResUtils.getString(R.string.biz_login_wechat_bind_tip, appName)
        val defaultCorp = "hrbj"
        // The constant is non-empty, so the company field is hidden and filled with it, and the
        // corp code extra is not shown here.
        if (defaultCorp.isNotEmpty()) {
            findViewById<LoginEditText>(R.id.leLoginWxBindCorp).visibility = View.GONE
            findViewById<LoginEditText>(R.id.leLoginWxBindCorp).setText(defaultCorp)
        } else {
            findViewById<LoginEditText>(R.id.leLoginWxBindCorp).setText(mCorpCode)
        }
        findViewById<LoginEditText>(R.id.leLoginWxBindCorp).setTextChangedListener(onTextChangeListener)
        findViewById<LoginEditText>(R.id.leLoginWxBindName).setText(mLoginName)
        findViewById<LoginEditText>(R.id.leLoginWxBindName).setTextChangedListener(onTextChangeListener)
        findViewById<LoginEditText>(R.id.leLoginWxBindPassword).setTextChangedListener(onTextChangeListener)
        // The done action only hides the keyboard; it does not submit.
        findViewById<LoginEditText>(R.id.leLoginWxBindPassword).setActionDoneListener {
            KeyboardUtils.hideSoftInput(this@LoginWxBindActivity)
        }
        findViewById<LoginEditText>(R.id.leLoginWxBindVerify).setTextChangedListener(onTextChangeListener)
        // The new code comes back through refreshValidateCodeResult.
        findViewById<LoginEditText>(R.id.leLoginWxBindVerify).setVerifyRefreshListener {
            mPresenter.refreshValidateCode(SessionUtil.accessLoginId)
        }

        findViewById<Button>(R.id.btnLoginWxBind).setOnClickListener {
            // Field texts are read at click time, so the latest input is sent even if the button
            // state lags.
            mPresenter.loginAndBindWx(
                    findViewById<LoginEditText>(R.id.leLoginWxBindCorp).text,
                    findViewById<LoginEditText>(R.id.leLoginWxBindName).text,
                    findViewById<LoginEditText>(R.id.leLoginWxBindPassword).text,
                    findViewById<LoginEditText>(R.id.leLoginWxBindVerify).text,
                    mWxLoginInfo
            )
        }
    }

    /**
     * 微信绑定界面输入内容监听
     */
    private val onTextChangeListener: (String) -> Unit by lazy {
        { _: String ->
            findViewById<Button>(R.id.btnLoginWxBind).isEnabled =
                    findViewById<LoginEditText>(R.id.leLoginWxBindCorp).text.length > 0
                    && findViewById<LoginEditText>(R.id.leLoginWxBindName).text.length > 0
                    && findViewById<LoginEditText>(R.id.leLoginWxBindPassword).text.length > 0
                    && (findViewById<LoginEditText>(R.id.leLoginWxBindVerify).visibility == View.GONE
                    || findViewById<LoginEditText>(R.id.leLoginWxBindVerify).text.length > 0)
        }
    }

    /**
     * 跳转覆盖登录界面
     */
    override fun loginOverrideResult() {
        // Navigation is delegated to the base activity helper.
        intent2OverrideActivity()
    }

    /**
     * 查询登录必要信息完成
     * @param necessaryData 登录必要信息
     */
    override fun loginNecessaryDataResult(necessaryData: NecessaryDataBean) {
        // 广告是否需要显示
        val advertiseUrl = necessaryData.adImageUrl
        // An empty image URL means no ad: "" goes to the index, any other value reopens
        // LoginActivity carrying the ad image, content URL and title.
        val isShow = advertiseUrl.isNotEmpty()
        if (isShow) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra(
                "login_intent_login_data",
                LoginIntentBean.createAdvertiseBean(
                    advertiseUrl,
                    necessaryData.adContentUrl,
                    necessaryData.adContentTitle
                )
            )
            startActivity(intent)
        } else {
            intent2IndexActivity()
        }
    }

    /**
     * 刷新验证码
     * @param validateCode 验证码
     */
    override fun refreshValidateCodeResult(validateCode: String) {
        // The code is used as given, unlike the failure path, which decodes it first.
        randomVerificationImg(validateCode, findViewById(R.id.leLoginWxBindVerify))
    }

    /**
     * 登录并且绑定微信帐号失败
     * @param throwable 抛出的错误信息
     * @param corpCode  登录公司代码
     * @param loginName 登录帐号
     * @param password  登录密码
     */
    override fun loginFailureResult(
            throwable: Throwable,
            corpCode: String,
            loginName: String,
            password: String
    ) {
        // The message is computed up front but only shown on the toast paths; codes 20001 and
        // 20002 do not use it.
        val errorMsg = ExceptionHandle.handleMessage(throwable)
        if (throwable is ApiException) {
            when (throwable.code) {
                // 需要修改登录密码
                20001 -> {
                    // The entered credentials are forwarded so the password screen can reuse them.
                    intent2ModifyPasswordActivity(corpCode, loginName, password)
                }
                // 绑定微信帐号出错
                20002 -> {
                    bindErrorPopup.show()
                }
                else -> {
                    // A redraw happens only when the error carries a non-empty code, which is
                    // decoded before drawing into the captcha field.
                    val verifyCode = throwable.verifyCode
                    if (!verifyCode.isNullOrEmpty()) {
                        randomVerificationImg(
                            TbcEncryptUtils.decode(verifyCode),
                            findViewById(R.id.leLoginWxBindVerify))
                    }
                    showToast(errorMsg)
                }
            }
        } else {
            // Non-API errors only show the handled message, with no captcha redraw.
            showToast(errorMsg)
        }
    }
}
