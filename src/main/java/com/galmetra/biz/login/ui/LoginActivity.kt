/*
 * Runs the login screen and picks one of three presentations from the launch intent: a manual
 * form, a silent automatic login over a launch image, or an advertisement splash. Manual, fast,
 * SSO, phone-code and WeChat logins all go through LoginPresenter, which answers through the
 * LoginContract.View callbacks below; a failed automatic attempt can switch to the manual form.
 * With no network, a manual login is checked against the cached last user and may open an offline
 * mode instead. WeChat results arrive as a local broadcast, and one main-thread handler drives the
 * ad's three-second skip timer; onDestroy tears both down.
 */
package com.galmetra.biz.login.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.galmetra.biz.login.R
import com.galmetra.biz.login.constant.LoginConstants
import com.galmetra.biz.login.mvp.contract.LoginContract
import com.galmetra.biz.login.mvp.model.bean.LoginIntentBean
import com.galmetra.biz.login.mvp.model.bean.NecessaryDataBean
import com.galmetra.biz.login.mvp.model.bean.RequestLoginV4Bean
import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.biz.login.mvp.presenter.LoginPresenter
import com.galmetra.biz.login.ui.base.BaseLoginActivity
import com.galmetra.biz.login.ui.popup.OfflineLoginPopup
import com.galmetra.biz.login.utils.ImageDownloadUtil
import com.galmetra.biz.login.utils.SessionUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.constant.LoginBizConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.intent2SimpleWeb
import com.galmetra.lib.base.net.exception.ApiException
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.utils.DialogUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.WebUrlUtils

import kotlinx.android.synthetic.main.biz_login_login_activity.*

import java.io.File

class LoginActivity : BaseLoginActivity<LoginPresenter>(), LoginContract.View {
    override fun layoutId(): Int = R.layout.biz_login_login_activity

    /**
     * Null when the launch intent lacks this extra, and then initData does nothing, so no layout
     * is switched.
     */
    private val loginIntentBean by lazy { intent.getParcelableExtra<LoginIntentBean>("login_intent_login_data") }
    /**
     * Built on first use, which happens only when an offline login matches the cached account.
     */
    private val offlineLoginPopup by lazy { OfflineLoginPopup(mContext) }
    private val wxBroadcastReceiver by lazy { WXBroadcastReceiver() }
    /**
     * Read once on first access, so writes made during this screen's life are not seen here;
     * loginResult stores the checkbox state for the next launch.
     */
    private val isRememberPassword by lazy { TbcSPUtils.getSP().getBoolean("remember_password", false) }
    /**
     * The order matters: checkEditInputHasBlank reports the first empty field in this order, corp
     * then name then password.
     */
    private val editArray by lazy { arrayListOf(
            leLoginCorp,
            leLoginName,
            leLoginPassword
    ) }
    /**
     * Fetched through a component call on first use; the result is cast to Drawable, so any other
     * returned type throws ClassCastException when initAutoLoginView first reads it.
     */
    private val launchImg by lazy {
        CC.obtainBuilder("biz_login_provider")
            .setActionName("login_get_launch_img")
            .build().call().getDataItemWithNoKey<Any>() as Drawable
    }

    /**
     * Shared by initAdView's delayed jump, the ad tap and skip handlers, and onDestroy, which all
     * clear it so the timed jump cannot fire after another path was taken or the screen is gone.
     */
    private val skipHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Left empty; each init*View method applies its own ImmersionBar style instead.
     */
    override fun initImmersionBar() {
    }

    private var tempLoginName: String = "" //如果之前的账号也是自开发，在点击debug的时候，到ip配置页面又把之前的账号重新填回来

    /**
     * Every automatic type shows the launch image first and then starts a request whose outcome
     * returns through the result callbacks. AUTO_WX sends empty corp and name with only the WeChat
     * identity, and AUTO_PHONE_CODE sends empty name and password with the phone and its code.
     */
    override fun initData() {
        loginIntentBean?.apply {
            when (type) {
                LoginIntentBean.Type.NORMAL -> {
                    initNormalLoginView()
                }
                LoginIntentBean.Type.AUTO_SSO -> {
                    initAutoLoginView()
                    mPresenter.ssoLogin(corpCode, loginName, sign, timestamp)
                }
                LoginIntentBean.Type.AUTO_WX -> {
                    initAutoLoginView()
                    mPresenter.wxLogin("", "", WxLoginUserInfo(openId, unionId, nickName, headImgUrl), true)
                }
                LoginIntentBean.Type.AUTO_NORMAL -> {
                    initAutoLoginView()
                    mPresenter.login(corpCode, loginName, password, "", true, true)
                }
                LoginIntentBean.Type.AUTO_PHONE_CODE -> {
                    initAutoLoginView()
                    mPresenter.login(corpCode, "", "", "", true, false, RequestLoginV4Bean.LoginType.LOGIN_TYPE_AUTO_BY_PHONE_CODE, phone, phoneValidateCode)
                }
                LoginIntentBean.Type.ADVERTISE -> {
                    // The ad path makes no login request; it builds the ad data from intent
                    // fields, with the first NecessaryDataBean argument left null.
                    initAdView(NecessaryDataBean(null, adImageUrl, adContentUrl, adContentTitle))
                }
            }
        }
    }

    /**
     * Keeps the manual form hidden until a failure branch in loginFailureResult calls
     * initNormalLoginView.
     */
    private fun initAutoLoginView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        ivAutoLoginLaunch.setImageDrawable(launchImg)
        autoLoginLayout.visibility = View.VISIBLE
        manualLoginLayout.visibility = View.GONE
    }

    /**
     * 初始化手动登录界面
     */
    private fun initNormalLoginView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        autoLoginLayout.visibility = View.GONE
        manualLoginLayout.visibility = View.VISIBLE
        pgLogin.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
        // The literal is non-empty, so this branch always runs: the corp field is hidden and
        // preset, and the matching isEmpty check in showLastLoginInfo never overwrites it.
        if ("hrbj".isNotEmpty()) {
            leLoginCorp.visibility = View.GONE
            leLoginCorp.setText("hrbj")
        }
        ImageLoaderUtils.loadImageCircle(ivLoginFace, GlobalData.getInstance().userInfo?.faceUrl, R.drawable.biz_login_default_header)
        GlobalData.getInstance().userInfo?.frameUrl?.let {
            ImageLoaderUtils.loadImage(ivLoginFaceBg, url = it)
        }
        // Typing exactly "ipconfig" as the login name opens DebugEnvActivity; onTopTitleBarClick
        // types it, and debugEnvLauncher fills or restores the fields on return.
        leLoginName.setTextChangedListener {
            if ("ipconfig" == it) {
                debugEnvLauncher.launch(Intent(this, DebugEnvActivity::class.java))
            }
        }
        // The keyboard's done action on the password field submits the same way as the login
        // button.
        leLoginPassword.setActionDoneListener {
            goToLogin()
        }
        leLoginVerify.setVerifyRefreshListener {
            // The new code comes back through refreshValidateCodeResult.
            mPresenter.refreshValidateCode(SessionUtil.accessLoginId)
        }
        cbLoginRememberPw.isChecked = isRememberPassword
        // Passes the current corp and name so the reset-password screen opens prefilled.
        tvLoginResetPw.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "data_name_modify_pwd_corp_code",
                    leLoginCorp.getText()
                )
                putString(
                    "data_name_modify_pwd_login_name",
                    leLoginName.getText()
                )
            }
            CC.obtainBuilder("child_provide")
                .setActionName("child_intent_reset_pw_check_account_provide")
                .setContext(mContext)
                .addParam("login_intent_pwd_data", bundle)
                .build().call()
        }
        btnLogin.setEnable(true)
        btnLogin.setListenner {
            // Progress fades in after 500 ms over 500 ms; resetButton starts a zero-length fade to
            // 0 on the same property, which cancels this one, so a quick rejection such as blank
            // input never shows it.
            pgLogin.animate().setStartDelay(500).setDuration(500).alpha(1.0f).start()
            goToLogin()
        }
        tvLoginFast.setOnClickListener {
            // Fast login applies the same blank-field check as manual login; its result comes back
            // through fastLoginResult.
            if (checkEditInputHasBlank()) return@setOnClickListener
            mPresenter.fastLogin(leLoginCorp.getText(), leLoginName.getText(), leLoginPassword.getText(), leLoginVerify.getText(), true)
        }
        ivLoginWechat.apply {
            // The icon shows only when the feature is released; the FastClickUtil guard drops
            // rapid repeat taps.
            isVisible = FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_LOGIN)
            setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                CC.obtainBuilder("biz_login_provider")
                    .setActionName("login_intent_wx_login")
                    .setContext(mContext)
                    .build().call()
            }
        }
        ivLoginPhone.setOnClickListener {
            // Opens MeLinkMobileActivity in SMS-code sign-in mode, reusing the reset-password keys
            // to carry corp and name.
            val meLinkMobileIntent = Intent(this, MeLinkMobileActivity::class.java)
            val bundle = Bundle().apply {
                putString(
                    "data_name_modify_pwd_corp_code",
                    leLoginCorp.getText()
                )
                putString(
                    "data_name_modify_pwd_login_name",
                    leLoginName.getText()
                )
                putInt(
                    "data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address",
                    LoginBizConstant.ModifyActivityType.ACTIVITY_SMS_CODE_SIGN_IN_TYPE.value
                )
            }
            meLinkMobileIntent.putExtra("login_intent_me_link_mobile_or_sms_code_sign_in_data", bundle)
            startActivity(meLinkMobileIntent)
        }

        // 隐私政策
        val appName = CC.obtainBuilder("biz_login_provider")
            .setActionName("login_get_app_name")
            .build().call().getDataItemWithNoKey<Any>() as String
        // Builds one line: agreement text, privacy-policy link, the "and" text, then the
        // user-agreement link; both URLs come from the app name returned by the provider.
        val span = SpanUtils()
            .append(ResUtils.getString(R.string.biz_login_by_login_for_agree_view))
        val privacyPolicy = ResUtils.getString(R.string.biz_login_privacy_policy)
        appendLinkClickableSpanLine(span, privacyPolicy, WebUrlUtils.getPrivacyPolicyURL(appName))
            .append(ResUtils.getString(R.string.biz_login_by_login_for_agree_and))
        val userAgreement = ResUtils.getString(R.string.biz_login_user_agreement)
        appendLinkClickableSpanLine(span, userAgreement, WebUrlUtils.getUserAgreementURL(appName))
        // Without LinkMovementMethod the ClickableSpan taps would not reach onClick.
        tvLoginPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvLoginPrivacyPolicy.text = span.create()

        showLastLoginInfo()
        // The popup keeps appearing until a successful login, because loginResult sets this flag
        // to true.
        if (!TbcSPUtils.getSP().getBoolean("agreed_privacy_policy", false)) {
            CC.obtainBuilder("biz_login_provider")
                .setActionName("login_privacy_popup")
                .setContext(mContext)
                .build().call()
        }

        // Paired with the unregister in onDestroy; WXBroadcastReceiver handles the callback.
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(wxBroadcastReceiver, IntentFilter("WX_CALLBACK_ONBIND"))
    }

    private fun onTopTitleBarClick() {
        // Acts only when isFastClick returns true, which the other handlers treat as a tap to
        // ignore, so only a quick repeat tap enters the debug path.
        if (FastClickUtil.isFastClick()) {
            tempLoginName = leLoginName.text //如果之前的账号也是自开发，在点击debug的时候，到ip配置页面又把之前的账号重新填回来
            leLoginName.setText("ipconfig")
        }
    }

    private fun onPrivacyPolicyClick() {
        CC.obtainBuilder("biz_login_provider")
            .setActionName("login_privacy_popup")
            .setContext(mContext)
            .build().call()
    }

    /**
     * Registered as a property initializer, since registerForActivityResult must run before the
     * activity is started. On OK all three fields are replaced by the extras, missing ones
     * becoming empty; on cancel the saved name replaces "ipconfig".
     */
    private val debugEnvLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                leLoginCorp.setText(data.getStringExtra("corpCode") ?: "")
                leLoginName.setText(data.getStringExtra("loginName") ?: "")
                leLoginPassword.setText(data.getStringExtra("password") ?: "")
            }
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            leLoginName.setText(tempLoginName)
        }
    }

    /**
     * Hides every layout and both bars. A local welcome file is used only when the downloader
     * reports ready and the file exists, skipping Glide's caches so a replaced file shows fresh;
     * otherwise the image loads from the URL.
     */
    private fun initAdView(necessaryData: NecessaryDataBean) {
        autoLoginLayout.visibility = View.GONE
        manualLoginLayout.visibility = View.GONE
        adLoginLayout.visibility = View.VISIBLE
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()

        val file = File(CommonConstant.TBC_IMG_DIR, "tbc_welcome.jpg")
        if (ImageDownloadUtil.instance.isImageReady && file.exists()) {
            Glide.with(mContext).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLoginAdImg)
        } else {
            Glide.with(mContext).load(necessaryData.adImageUrl).into(ivLoginAdImg)
        }

        ivLoginAdImg.setOnClickListener {
            // With no content URL the tap does nothing and the timer keeps running; otherwise the
            // timer is cleared before the content opens and this screen finishes.
            if (necessaryData.adContentUrl.isEmpty()) return@setOnClickListener
            skipHandler.removeCallbacksAndMessages(null)
            CC.obtainBuilder("biz_login_provider")
                .setActionName("login_intent_ad_content")
                .setContext(mContext)
                .setParams(mutableMapOf(
                    "data_name_login_ad_content_url" to necessaryData.adContentUrl,
                    "data_name_login_ad_content_title" to necessaryData.adContentTitle
                ))
                .build().call()
            finish()
        }
        tvLoginAdSkip.setOnClickListener {
            skipHandler.removeCallbacksAndMessages(null)
            intent2IndexActivity()
        }
        // Example: with no tap, intent2IndexActivity runs at 3000 ms; pressing skip at 1000 ms
        // clears this post and jumps right away, so the index opens only once.
        skipHandler.postDelayed({
            intent2IndexActivity()
        }, 3000L)
    }


    /**
     * 登录成功之后的SP缓存
     */
    override fun loginResult() {
         // Saves the checkbox for the next showLastLoginInfo and marks the policy as agreed, so
         // initNormalLoginView stops showing the privacy popup.
         TbcSPUtils.getSP().put("remember_password", cbLoginRememberPw.isChecked)
         TbcSPUtils.getSP().put("agreed_privacy_policy", true)
    }


    override fun loginOverrideResult(){
         intent2OverrideActivity()
    }

    override fun loginNecessaryDataResult(necessaryData: NecessaryDataBean) {
        // An empty ad image URL goes straight to the index screen; otherwise the ad splash runs
        // first.
        if (necessaryData.adImageUrl.isNotEmpty())
            initAdView(necessaryData)
        else
            intent2IndexActivity()
    }

    override fun refreshValidateCodeResult(validateCode: String) {
        // Draws the server-supplied code into the verify field's image.
        randomVerificationImg(validateCode, leLoginVerify)
    }

    override fun fastLoginResult(loginCheckType: Int) {
        if (CommonConstant.getDebugMode()) Log.d("fastLoginResult", "loginCheckType:$loginCheckType")
        // Hands the check type to the fast-login component, which decides the next screen; the
        // value is logged only in debug mode.
        CC.obtainBuilder("biz_login_provider")
                .setActionName("login_intent_fast_login")
                .setContext(mContext)
                .setParamWithNoKey(loginCheckType)
                .build().call()
    }

    override fun loginFailureResult(throwable: Throwable, corpCode: String, loginName: String, password: String, wxLoginUserInfo: WxLoginUserInfo?, isAuto: Boolean, isFromFastLogin: Boolean) {
        // Manual attempts reset the button first; an automatic attempt keeps the auto layout
        // unless its branch calls initNormalLoginView. Branches 2011 and 20001 leave for another
        // screen without switching layouts.
        if (!isAuto) resetButton()
        val msg = ExceptionHandle.handleMessage(throwable)
        if (throwable is ApiException) {
            if (LoginBizConstant.DEBUG_DOUBLE_VERIFY)
                Log.d("loginFailureResult：", "code:${throwable.code}---corpCoe:$corpCode---loginName:$loginName")
            when (throwable.code) {
                2011 -> {
                    // The exception message is decoded with TbcEncryptUtils and handed to
                    // intent2DoubleCheckPhone with the credentials, the fast-login flag and the
                    // current verify text; an empty message only shows a toast.
                    if (!throwable.message.isNullOrEmpty()) {
                        throwable.message?.let {
                            intent2DoubleCheckPhone(TbcEncryptUtils.decode(it), corpCode, loginName, password, isFromFastLogin, leLoginVerify.getText())
                            if (LoginBizConstant.DEBUG_DOUBLE_VERIFY)
                                Log.d("loginFailureResult", "login msg${TbcEncryptUtils.decode(it)}")
                        }
                    } else showToast(getString(R.string.biz_login_double_verify_no_telephone_number_found))
                }
                20001 -> {
                    intent2ModifyPasswordActivity(corpCode, loginName, password)
                }
                20002 -> {
                    if (isAuto) initNormalLoginView()
                    bindErrorPopup.show()
                }
                20003 -> {
                    // The WeChat identity travels to LoginWxBindActivity as a JSON string together
                    // with corp and name.
                    val loginWxBindIntent = Intent(this, LoginWxBindActivity::class.java).apply {
                        putExtra("data_name_login_corp_code", corpCode)
                        putExtra("data_name_login_login_name", loginName)
                        putExtra("data_name_login_wx_user_info", GsonUtils.toJson(wxLoginUserInfo))
                    }
                    startActivity(loginWxBindIntent)
                    if (isAuto) initNormalLoginView()
                }
                else -> {
                    if (isAuto) initNormalLoginView()
                    // When the error carries a verification code, it is decoded and drawn into the
                    // verify field before the message is shown.
                    throwable.verifyCode.apply {
                        if (!this.isNullOrEmpty())
                            randomVerificationImg(TbcEncryptUtils.decode(this), leLoginVerify)
                    }
                    showToast(msg)
                }
            }
        } else {
            if (isAuto) initNormalLoginView()
            showToast(msg)
        }
    }

    /**
     * 手动登录点击
     */
    private fun goToLogin() {
        // 如果有输入框为空，不进行登录并提示
        if (checkEditInputHasBlank()) {
            // Blank input sends no request, so the button must be reset here.
            resetButton()
            return
        }
        val editCorpCode = leLoginCorp.getText()
        val editLoginName = leLoginName.getText()
        val editPassword = leLoginPassword.getText()
        //如果网络连接继续请求接口，如果未连接进行校验
        if (NetworkUtils.isConnected()) {
            // Online, the button stays busy until a result callback; loginFailureResult resets it
            // for manual attempts.
            mPresenter.login(leLoginCorp.getText(), leLoginName.getText(), leLoginPassword.getText(), leLoginVerify.getText(), false, true)
        } else {
            //未连接网络时获取最近登录的那一个用户信息
            val userInfo = GlobalData.getInstance().userInfo
            // Example: cached corp A, name u, password p; typing A, u, p opens the offline popup,
            // A, u, q gives the wrong-password toast, and B, u, anything gives the needs-network
            // toast.
            if (ObjectUtils.isNotEmpty(userInfo)) {
                //如果保存的账户信息和用户输入的账户信息不相同则会提示"第一次登录需要联网"
                val loginName = userInfo?.loginName
                val corpCode = userInfo?.corpCode
                val password = userInfo?.password ?: ""
                if (editCorpCode == corpCode && editLoginName == loginName) {
                    //步骤与账户相同后会对密码进行比对，如果不同则也会提示修改正确的密码
                    if (editPassword == password) {
                        //走到这一步，弹窗确认后打开离线页面
                        offlineLoginPopup.showPopupWindow {
                            CC.obtainBuilder("biz_login_provider")
                                .setActionName("login_intent_offline")
                                .setContext(mContext)
                                .build().call()
                        }
                    } else {
                        showToast(R.string.biz_login_pwd_not_same_as_last)
                    }
                } else {
                    showToast(R.string.biz_login_first_and_have_no_network)
                }
            } else {
                showToast(R.string.biz_login_first_and_have_no_network)
            }
            // Offline no request is pending, so every outcome resets the button here.
            resetButton()
        }
    }


    /**
     * 检查输入框是否有空值,返回true就不进行登录反之登录
     */
    private fun checkEditInputHasBlank(): Boolean {
        var warnMsg = ""
        // The verify message is set first, then overwritten by the first empty field in editArray;
        // with verify and password both empty the password's description is shown. True means a
        // toast was shown and the caller must stop.
        if (leLoginVerify.visibility == View.VISIBLE && leLoginVerify.getText().isEmpty()) {
            warnMsg = leLoginVerify.contentDes
        }
        for (item in editArray) {
            if (item.getText().isEmpty()) {
                warnMsg = item.contentDes
                break
            }
        }
        if (warnMsg.isNotEmpty()) {
            showToast(warnMsg)
        }
        return warnMsg.isNotEmpty()
    }

    override fun resetButton() {
        // Zero delay and zero duration hide the progress immediately and cancel any pending
        // fade-in.
        btnLogin.reset()
        pgLogin.animate().setStartDelay(0).setDuration(0).alpha(0f).start()
    }

    /**
     * 显示上次登录的账号信息
     */
    private fun showLastLoginInfo() {
        // Fills the name and tempLoginName from the cached user; the stored password is restored
        // only when it is non-empty and the remember flag is set.
        GlobalData.getInstance().userInfo?.apply {
            if ("hrbj".isEmpty()) leLoginCorp.setText(corpCode)
            leLoginName.setText(loginName)
            tempLoginName = loginName //保留，然后点击debug的时候在返回页面不用重填
            val encryptedPassword = TbcSPUtils.getSP().getString("plaintext_password")
            if (encryptedPassword.isNotEmpty() && isRememberPassword) {
                leLoginPassword.setText(encryptedPassword)
            }
        }
    }

    /**
     * 组合带点击效果的span行
     *
     * @param spanUtils    spanUtils
     * @param title        点击标题
     * @param webUrl       链接地址
     */
    private fun appendLinkClickableSpanLine(
        spanUtils: SpanUtils,
        title: String,
        webUrl: String
    ): SpanUtils {
        // Colour and click are applied to the title just appended; returning the same SpanUtils
        // lets the caller chain the next append.
        spanUtils.append(title)
        spanUtils.setForegroundColor(ResUtils.getColor(R.color.blue_link))
        spanUtils.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (FastClickUtil.isFastClick()) return
                this@LoginActivity.intent2SimpleWeb(title, webUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // ClickableSpan's default drawing applies the link colour with an underline, so
                // this keeps the blue colour and drops the underline.
                val color = ResUtils.getColor(R.color.blue_link)
                ds.color = color
                ds.isUnderlineText = false
            }
        })
        return spanUtils
    }

    override fun onBackPressedSupport() {
        // Back shows the exit dialog instead of closing this screen.
        DialogUtils.showAppExitDialog(mContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        skipHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(wxBroadcastReceiver)
    }

    inner class WXBroadcastReceiver : BroadcastReceiver() {
        /**
         * Missing extras become empty strings; the login uses the current corp and name fields and
         * the opposite final flag to the AUTO_WX path, and its result returns through the same
         * callbacks.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                if (action == "WX_CALLBACK_ONBIND") {
                    // 使用微信账号登录，登录请求
                    val openId = getStringExtra(LoginConstants.WX_OPENID) ?: ""
                    val unionId = getStringExtra(LoginConstants.WX_UNIONID) ?: ""
                    val nickName = getStringExtra(LoginConstants.WX_NICKNAME) ?: ""
                    val headImgUrl = getStringExtra(LoginConstants.WX_HEADIMGURL) ?: ""
                    val wxUser = WxLoginUserInfo(openId, unionId, nickName, headImgUrl)
                    mPresenter.wxLogin(
                            leLoginCorp.getText(),
                            leLoginName.getText(),
                            wxUser,
                            false
                    )
                }
            }
        }
    }
}
