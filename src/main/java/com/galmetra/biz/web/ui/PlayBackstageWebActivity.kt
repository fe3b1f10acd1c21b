/*
 * Ties PlayBackstageService to this page. It is started once the base view setup has run and
 * stopped in onDestroy before the base class tears down.
 */
package com.galmetra.biz.web.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import com.galmetra.biz.web.service.PlayBackstageService

/**
 * 时光轻听：可后台播放的web页面，打开时启动前台服务，退出时关闭
 */
class PlayBackstageWebActivity : TbcWebActivity() {

    override fun initView() {
        super.initView()
        ContextCompat.startForegroundService(this, Intent(this, PlayBackstageService::class.java))
    }

    override fun onDestroy() {
        stopService(Intent(this, PlayBackstageService::class.java))
        super.onDestroy()
    }
}
