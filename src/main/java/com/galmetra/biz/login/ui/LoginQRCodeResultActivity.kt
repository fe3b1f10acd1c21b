/*
 * Confirms or cancels a PC login for a QR code that arrives as the intent extra
 * "login_intent_qrcode_key". A missing or empty code switches the page to an expired state, and
 * its main button then starts a new scan through a CC call and finishes. With a code, the main
 * button asks the presenter to confirm, and the presenter reports back through successLoginQRCode.
 * Cancel and back both reach onBackPressedSupport, which also sends the cancel request.
 */
package com.galmetra.biz.login.ui

import androidx.core.view.isVisible
import com.billy.cc.core.component.CC
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.contract.LoginQRCodeResultContract
import com.galmetra.biz.login.mvp.presenter.LoginQRCodeResultPresenter
import com.galmetra.lib.base.base.BaseMvpActivity
import kotlinx.android.synthetic.main.biz_login_pcqrcode_login_activity.*

/**
 * 扫码登录PC端
 */
class LoginQRCodeResultActivity : BaseMvpActivity<LoginQRCodeResultPresenter>(), LoginQRCodeResultContract.View {

    // Read once, on first access; null if there is no intent or no such extra.
    private val qrCode: String? by lazy {
        intent?.getStringExtra("login_intent_qrcode_key")
    }

    override fun createPresenter(): LoginQRCodeResultPresenter {
        return LoginQRCodeResultPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_login_pcqrcode_login_activity
    }

    override fun initView() {
        setActTitle(getString(R.string.biz_login_scan))
        setLeftViewShowAndListener()
        if (qrCode.isNullOrEmpty()) {
            ivLoginQRCode.setImageResource(R.drawable.biz_login_ic_qrcode_expired)
            tvLoginQRCodeTitle.setText(R.string.biz_login_scan_qrcode_expired)
            tvLoginQRCodeSmallTitle.setText(R.string.biz_login_scan_expired_tips)
            btnLoginQrcodeResult.setText(R.string.biz_login_scan_retry)
            btnLoginQrcodeCancel.isVisible = false
        }
        btnLoginQrcodeResult.setOnClickListener {
            // The same check as in initView, because this one listener serves both the expired
            // state and the valid state.
            if (qrCode.isNullOrEmpty()) {
                CC.obtainBuilder("biz_task_provide")
                        .setActionName("task_click_scan_provide")
                        .setContext(mContext)
                        .build()
                        .call()
                finish()
            } else {
                // let narrows the nullable value, which the check above already found non-empty.
                qrCode?.let {
                    mPresenter.confirmLoginQRCode(it)
                }
            }
        }
        btnLoginQrcodeCancel.setOnClickListener {
            onBackPressedSupport()
        }
    }

    // The success flag is not read; every call shows the success toast and closes.
    override fun successLoginQRCode(success: Boolean) {
        showToast(R.string.biz_login_scan_login_success)
        finish()
    }

    override fun onBackPressedSupport() {
        // The cancel request is sent after super handles back, and only when a code is present.
        super.onBackPressedSupport()
        qrCode?.let {
            mPresenter.confirmLoginQRCodeCancel(it)
        }
    }
}
