/*
 * Handles fullscreen web video in X5. onShowCustomView hides the page's non-video view and puts
 * the player view into activityVideoView. onHideCustomView reverses that. isVideoFullscreen keeps
 * the two calls paired, and both report the new state through the optional toggle callback.
 */
package com.galmetra.lib.jsbridge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 网页视频全屏：全屏时隐藏网页内容，把视频视图放进 activityVideoView；退出时还原
 */
open class TbcVideoWebChromeClient(
    protected val context: Context,
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup,
    private val loadingView: View?,
    private val webView: WebView
) : WebChromeClient() {

    private var videoView: View? = null
    private var videoViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var onToggledFullscreen: ((Boolean) -> Unit?)? = null

    private var isVideoFullscreen = false

    fun setOnToggledFullscreen(callback: (Boolean) -> Unit?) {
        onToggledFullscreen = callback
    }

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        // A second show while already fullscreen is refused at once by hiding the view that was
        // just offered.
        if (isVideoFullscreen) {
            callback.onCustomViewHidden()
            return
        }
        isVideoFullscreen = true
        videoView = view
        videoViewCallback = callback
        activityNonVideoView?.visibility = View.INVISIBLE
        activityVideoView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activityVideoView.visibility = View.VISIBLE
        onToggledFullscreen?.invoke(true)
    }

    override fun onHideCustomView() {
        // Ignored when not fullscreen, so repeated hides do nothing.
        if (!isVideoFullscreen) return
        isVideoFullscreen = false
        activityVideoView.visibility = View.INVISIBLE
        activityVideoView.removeView(videoView)
        activityNonVideoView?.visibility = View.VISIBLE
        // X5 is told the custom view is gone only after the view is removed and the page is
        // visible again. The references are then cleared for the next fullscreen.
        videoViewCallback?.onCustomViewHidden()
        videoView = null
        videoViewCallback = null
        onToggledFullscreen?.invoke(false)
    }

    /**
     * Falls back to the default view when no loadingView was given.
     */
    override fun getVideoLoadingProgressView(): View? = loadingView ?: super.getVideoLoadingProgressView()
}
