/*
 * Checks on every layout pass of the decor view until both views with the two fixed ids exist. It
 * hides them together, then unregisters.
 */
package com.galmetra.biz.web.utils

import android.view.View

/**
 * 隐藏x5视频全屏时DecorView中的分享(35)与下载(82)按钮，找到后移除自身
 */
class RemoveDownloadAndShareListener(private val decorView: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val share = decorView.findViewById<View>(35)
        val download = decorView.findViewById<View>(82)
        // If only one of them exists yet, nothing is hidden and the listener waits for the next
        // layout.
        if (share != null && download != null) {
            share.visibility = View.GONE
            download.visibility = View.GONE
            decorView.removeOnLayoutChangeListener(this)
        }
    }
}
