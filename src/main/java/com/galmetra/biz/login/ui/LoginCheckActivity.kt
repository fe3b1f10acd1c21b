/*
 * Checks the logged-in user again, either by WeChat or by face, chosen by loginCheckType from the
 * global app info: 1 is WeChat, 2 is face, and any other value closes the screen. A successful
 * check shows a toast and finishes. A WeChat account mismatch, a failed face check and the back
 * key all open the login screen through the CC action "child_intent_login_provide". On the WeChat
 * path, the state label's enabled flag is set in weChatVerify and read again inside the click
 * callback. It decides whether to compare unionIds or to bind a new WeChat account. The loading
 * dialog shown before the async call is dismissed on each branch that follows.
 */
package com.galmetra.biz.login.ui

import androidx.core.view.isVisible
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.contract.LoginCheckWeChatContract
import com.galmetra.biz.login.mvp.presenter.ModifyPasswordPresenter
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.FaceRecognitionType
import com.galmetra.lib.base.setCompoundDrawableLeft
import com.galmetra.lib.base.utils.FaceVerificationUtils
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_login_check_activity.*

class LoginCheckActivity : BaseMvpActivity<ModifyPasswordPresenter>(), LoginCheckWeChatContract.View {

    override fun createPresenter(): ModifyPasswordPresenter {
        return ModifyPasswordPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_login_check_activity
    }

    override fun initView() {
        setLeftViewShowAndListener()
        when (GlobalData.getInstance().appBaseInfo.loginCheckType) {
            1 -> {
                weChatVerify()
            }
            2 -> {
                faceVerify()
            }
            else -> {
                finish()
            }
        }
    }

    private fun weChatVerify() {
        setActTitle(R.string.biz_login_check_wechat)
        val userInfo = GlobalData.getInstance().userInfo
        // With no user info the screen is closed before any state is shown.
        if (userInfo == null) {
            finish()
        } else if (userInfo.unionId != null) {
            // An enabled label marks an already bound account; the click callback reads this flag
            // to pick the compare branch.
            tvLoginCheckState.isEnabled = true
            tvLoginCheckState.text = ResUtils.getString(R.string.biz_login_wechat_state_bound, userInfo.wxNickName)
            tvLoginCheckGo.text = ResUtils.getString(R.string.biz_login_check_wechat_go_check)
        } else {
            tvLoginCheckState.isEnabled = false
            tvLoginCheckState.text = ResUtils.getString(R.string.biz_login_wechat_state_unbound)
            tvLoginCheckGo.text = ResUtils.getString(R.string.biz_login_check_wechat_go_bind)
        }
        tvLoginCheckGo.setOnClickListener {
            LoadingUtils.showLoading(mContext, false)
            // Asks the child component for WeChat platform info; the callback runs on the main
            // thread, so it can touch views and dialogs directly.
            CC.obtainBuilder("child_provide")
                    .setActionName("provide_action_child_platform_info_wechat")
                    .setContext(mContext)
                    .build()
                    .callAsyncCallbackOnMainThread { _, result ->
                        if (!result.isSuccess) {
                            // Failure dismisses the loading dialog and shows the error text,
                            // leaving the screen open for another try.
                            LoadingUtils.dismissLoading()
                            ToastUtils.showShort(result.errorMessage)
                            return@callAsyncCallbackOnMainThread
                        }
                        // Reads the unionid field from the JSON text returned by the component.
                        val unionId = JsonUtils.getString(result.getDataItemWithNoKey(""), "unionid")
                        if (tvLoginCheckState.isEnabled) {
                            LoadingUtils.dismissLoading()
                            val accountId = GlobalData.getInstance().userInfo?.unionId
                            // For example, a stored unionId "a1" and a returned "a1" pass and
                            // close the screen; any other pair fails.
                            if (accountId == unionId) {
                                ToastUtils.showShort(getString(R.string.biz_login_verification_success))
                                finish()
                            } else {
                                ToastUtils.showShort(getString(R.string.biz_login_verification_failed))
                                // On mismatch the login screen is opened while this activity stays
                                // in place.
                                CC.obtainBuilder("child_provide")
                                        .setActionName("child_intent_login_provide")
                                        .setContext(mContext)
                                        .build()
                                        .call()
                            }
                        } else {
                            // Unbound branch: openid, screen_name and profile_image_url are
                            // gathered with the unionid and sent as bind parameters.
                            val openId = JsonUtils.getString(result.getDataItemWithNoKey(""), "openid")
                            val nickname = JsonUtils.getString(result.getDataItemWithNoKey(""), "screen_name")
                            val headImgUrl = JsonUtils.getString(result.getDataItemWithNoKey(""), "profile_image_url")
                            CC.obtainBuilder("child_provide")
                                    .setActionName("provide_action_child_bind_wechat")
                                    .setContext(mContext)
                                    .setParams(mapOf(
                                            "openId" to openId,
                                            "unionId" to unionId,
                                            "nickname" to nickname,
                                            "headImgUrl" to headImgUrl
                                    ))
                                    .build()
                                    .callAsyncCallbackOnMainThread { _, bindResult ->
                                        LoadingUtils.dismissLoading()
                                        // Only a successful bind closes the screen; a failed bind
                                        // shows its error and keeps the button usable.
                                        if (bindResult.isSuccess) {
                                            ToastUtils.showShort("绑定成功")
                                            finish()
                                        } else {
                                            ToastUtils.showShort(bindResult.errorMessage)
                                        }
                                    }
                        }
                    }
        }
    }

    private fun faceVerify() {
        setActTitle(R.string.biz_login_check_face)
        tvLoginCheckTips1.text = ResUtils.getString(R.string.biz_login_check_face_tips_1)
        tvLoginCheckTips2.text = ResUtils.getString(R.string.biz_login_check_face_tips_2)
        tvLoginCheckTips3.text = ResUtils.getString(R.string.biz_login_check_face_tips_3)
        val faceImageBase64 = GlobalData.getInstance().faceImageBase64
        // With no stored face image the label shows the not-entered state; the button still calls
        // the same face flow below.
        if (faceImageBase64.isNullOrEmpty()) {
            tvLoginCheckState.isEnabled = false
            tvLoginCheckState.setCompoundDrawableLeft(ResUtils.getDrawable(R.drawable.biz_login_ic_not_entry))
            tvLoginCheckState.text = ResUtils.getString(R.string.biz_login_check_face_not_entered)
            tvLoginCheckGo.text = ResUtils.getString(R.string.biz_login_check_face_go_entry)
        } else {
            // When a face image exists, the state label is hidden and only the verify button text
            // changes.
            tvLoginCheckState.isVisible = false
            tvLoginCheckGo.text = ResUtils.getString(R.string.biz_login_check_face_go_verify)
        }
        tvLoginCheckGo.setOnClickListener {
            // The second callback argument is ignored; only the success flag decides between
            // finishing and opening login.
            FaceVerificationUtils.callFace(mContext, FaceRecognitionType.FaceRecognitionAppLogin) { success, _ ->
                if (success) {
                    ToastUtils.showShort(getString(R.string.biz_login_verification_success))
                    finish()
                } else {
                    CC.obtainBuilder("child_provide")
                            .setActionName("child_intent_login_provide")
                            .setContext(mContext)
                            .build()
                            .call()
                }
            }
        }
    }

    // super is not called, so back does not close this screen; it opens the login screen instead.
    override fun onBackPressedSupport() {
        CC.obtainBuilder("child_provide")
                .setActionName("child_intent_login_provide")
                .setContext(mContext)
                .build()
                .call()
    }
}
