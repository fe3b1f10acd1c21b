/*
 * Web page whose window is marked secure, blocking screenshots and recording.
 */
package com.galmetra.biz.web.ui

import android.view.WindowManager

/**
 * 禁止录屏的web页面
 */
class AntiScreencastWebActivity : TbcWebActivity() {
    override fun onBeforeSuperCreate() {
        //禁止录屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
