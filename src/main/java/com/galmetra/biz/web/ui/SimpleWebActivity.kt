/*
 * Shows one web page in a bridge-enabled WebView under a native toolbar, taking the page address
 * and an optional title from the "web_intent_data" bundle of the launching intent. The base
 * activity's hooks set up the bar, the window, the views and the page bridge, and startLoad then
 * loads the URL built by formatWebUrl. Once the page is open, it can call registered bridge
 * handlers to restyle or hide the toolbar, replace the title and choose a right-hand button.
 * Toolbar taps, the back key and lifecycle events are passed on to the WebView.
 */
package com.galmetra.biz.web.ui

import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.galmetra.biz.web.R
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.ShareDataBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.doDestroy
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import com.galmetra.lib.jsbridge.utils.JSBridgeHandlerUtils
import kotlinx.android.synthetic.main.biz_web_tbc_activity.*

open class SimpleWebActivity : BaseActivity() {

    // Lazy and null when the intent carries no such bundle; webTitle and webUrl both read from it.
    protected val dataBundle: Bundle? by lazy {
        intent.getBundleExtra("web_intent_data")
    }
    // When this is null or empty, the title the page reports is shown instead (see
    // onReceivedTitleListener).
    private val webTitle: String? by lazy {
        dataBundle?.getString("web_intent_data_title")
    }
    private val webUrl: String by lazy {
        dataBundle?.getString("web_intent_data_url").toString()
    }

    override fun layoutId(): Int = R.layout.biz_web_tbc_activity

    // titleBar(toolbar) pads the toolbar for the status bar, and dark font and icons suit the
    // light toolbar style.
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            titleBar(toolbar)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initData() {
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    // Runs before startLoad, so every listener and bridge handler is in place before the first
    // page request.
    override fun initView() {
        tvTbcWebTitle.text = webTitle
        ivTbcWebRight.visibility = View.GONE
        // The back arrow goes through onBackPressedSupport, so it steps back in web history before
        // it closes the screen.
        ivTbcWebBack.setOnClickListener {
            onBackPressedSupport()
        }
        tvTbcWebClose.setOnClickListener {
            finish()
        }
        // In debug builds only, tapping the title copies the URL currently loaded, which can
        // differ from webUrl after navigation.
        if (CommonConstant.getDebugMode()) {
            tvTbcWebTitle.setOnClickListener {
                ClipboardUtils.copyText(bridgeWebView.url)
                ToastUtils.showShort("当前网页URL已复制到剪贴板")
            }
        }
        // A page title only fills the toolbar when the intent gave no title, so an explicit title
        // is never overwritten here.
        bridgeWebView.onReceivedTitleListener = { _, title ->
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "titleregister:${title}")
            }
            if (webTitle.isNullOrEmpty()) {
                tvTbcWebTitle.text = title
            }
        }
        // Full-screen video hides the toolbar and frees the orientation so the video can rotate,
        // and leaving it restores the toolbar and locks to portrait.
        bridgeWebView.videoViewFullScreenCallback = (object : BridgeWebView.VideoViewFullScreenCallback {
            override fun notifyFullScreenChanged(isFullScreen: Boolean) {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "notifyFullScreenChanged:${isFullScreen}")
                }
                toolbar.visibility = if (!isFullScreen) View.VISIBLE else View.GONE
                requestedOrientation = when(isFullScreen) {
                    true -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        })
        tvTbcWebClose.visibility = View.VISIBLE
        setupJSBridgeWithWebType()
    }

    // Uses formatWebUrl rather than webUrl directly, so subclasses that override it change what is
    // loaded.
    override fun startLoad() {
        val fullUrl = formatWebUrl()
        Logger.t(TAG).d("webTitle = ${webTitle}\nwebUrl = ${fullUrl}")
        bridgeWebView.loadUrl(fullUrl)
    }

    /**
     * 格式化WebUrl链接
     */
    open fun formatWebUrl(): String {
        // Adds query parameters to the address from the intent.
        return WebUrlUtils.appendURLParam(webUrl)
    }

    /**
     * 设置WebPage相关的JSBridge功能
     */
    private fun setupJSBridgeWithWebType() {
        /**
         * 状态栏与标题栏控件注册
         */
        JSBridgeHandlerUtils.setTitleStatusBarRegister(bridgeWebView, object : BridgeHandler<Int, Any> {
            // The page sends a style code: 1 lays the web view under a transparent toolbar, 2
            // hides the toolbar, and any other value or null restores the white toolbar with the
            // web view below it.
            override fun handler(data: Int?, function: CallBackFunction<out Any>) {
                Logger.t("JSBridge").d(GsonUtils.toJson(data))
                if (data == 1) {
                    toolbar.visibility = View.VISIBLE
                    toolbar.setBackgroundResource(0)
                    ivTbcWebBack.setImageResource(R.drawable.ic_arrow_left_shadow)
                    tvTbcWebTitle.visibility = View.GONE
                    viewTbcWebLine.visibility = View.GONE
                    // Must come before applyTo so the constraint change is animated and not
                    // applied in a jump.
                    TransitionManager.beginDelayedTransition(clTbcWebLayout)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(clTbcWebLayout)
                    // Clearing the old top anchor first makes sure the web view has only one top
                    // constraint, here the parent, so content starts at the screen top.
                    constraintSet.clear(bridgeWebView.id, ConstraintSet.TOP)
                    constraintSet.connect(bridgeWebView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.applyTo(clTbcWebLayout)
                } else if (data == 2) {
                    // Only the toolbar is hidden, and the web view's top constraint stays as it
                    // was.
                    toolbar.visibility = View.GONE
                } else {
                    toolbar.visibility = View.VISIBLE
                    toolbar.setBackgroundResource(R.color.white)
                    ivTbcWebBack.setImageResource(R.drawable.ic_arrow_left_black)
                    tvTbcWebTitle.visibility = View.VISIBLE
                    viewTbcWebLine.visibility = View.VISIBLE
                    TransitionManager.beginDelayedTransition(clTbcWebLayout)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(clTbcWebLayout)
                    constraintSet.clear(bridgeWebView.id, ConstraintSet.TOP)
                    constraintSet.connect(bridgeWebView.id, ConstraintSet.TOP, toolbar.id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(clTbcWebLayout)
                }
                // The handler gets a wildcard callback, and the cast is what lets an Int be passed
                // back.
                @Suppress("UNCHECKED_CAST")
                val callBack = function as CallBackFunction<Any>
                // Every style code replies with the status bar height in pixels, so the page can
                // pad its own content under a transparent or hidden bar.
                callBack.onCallBack(BarUtils.getStatusBarHeight())
            }
        })
        /**
         * 标题文字
         */
        JSBridgeHandlerUtils.setTitleTextRegister(bridgeWebView, object : BridgeHandler<String, Any> {
            override fun handler(data: String?, function: CallBackFunction<out Any>) {
                if (CommonConstant.getDebugMode()) {
                    // Logs the activity's window title, not the text the page sent.
                    Log.d(TAG, "setTitleTextRegister:${this@SimpleWebActivity.title}")
                }
                // Text set by the page replaces any title, including one from the intent.
                tvTbcWebTitle.text = data
            }
        })
        /**
         * 标题右侧按钮
         */
        JSBridgeHandlerUtils.setTitleRightBtnRegister(bridgeWebView, object : BridgeHandler<Double, Any> {
            override fun handler(data: Double?, function: CallBackFunction<out Any>) {
                // The page sends a number that arrives as a Double, and toInt truncates it, so 2.0
                // gives case 2.
                val type = data?.toInt()
                if (type == 1) {  // 分享
                    ivTbcWebRight.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.ic_share_black)
                        setOnClickListener {
                            // The share data is pulled from the page only on tap, then passed as
                            // JSON to the "child_provide" component's share action.
                            bridgeWebView.callHandler("getShareData", null, object: CallBackFunction<ShareDataBean> {
                                override fun onCallBack(data: ShareDataBean?) {
                                    CC.obtainBuilder("child_provide")
                                        .setActionName("child_share_socialize_provide")
                                        .setContext(mContext)
                                        .setParamWithNoKey(GsonUtils.toJson(data))
                                        .build()
                                        .call()
                                }
                            })
                        }
                    }
                    tvTbcWebRight.visibility = View.GONE
                } else if (type == 2 || type == 3) {  // 音乐播放或者关闭
                    ivTbcWebRight.apply {
                        visibility = View.VISIBLE
                        // Code 2 shows the open icon and code 3 the close icon, matching the play
                        // state the page reports.
                        setImageResource(when(data?.toInt()) {
                            2 -> R.drawable.ic_music_open
                            else -> R.drawable.ic_music_close
                        })
                        // An object listener is used so the play state lives with the button and
                        // survives across taps.
                        setOnClickListener(object : View.OnClickListener {
                            // 3 表示当前正在播放
                            private var isPlaying = data?.toInt() == 3

                            override fun onClick(v: View?) {
                                // Sends the state from before the tap, then flips it. For example,
                                // code 2 sends false, then sets isPlaying to true and shows the
                                // close icon.
                                bridgeWebView.callHandler("toggleAudioPlay", isPlaying, object: CallBackFunction<Any> {
                                    override fun onCallBack(data: Any?) {
                                    }
                                })
                                isPlaying = !isPlaying
                                this@apply.setImageResource(when(isPlaying) {
                                    true -> R.drawable.ic_music_close
                                    else -> R.drawable.ic_music_open
                                })
                            }
                        })
                    }
                    tvTbcWebRight.visibility = View.GONE
                } else if (type == 4) {
                    ivTbcWebRight.visibility = View.GONE
                    tvTbcWebRight.apply {
                        visibility = View.VISIBLE
                        text = ResUtils.getString(R.string.biz_web_rank_rule)
                        setOnClickListener {
                            bridgeWebView.callHandler("showRankRule", null, object: CallBackFunction<Any> {
                                override fun onCallBack(data: Any?) {
                                }
                            })
                        }
                    }
                } else {
                    // Any other code, or null, clears both right-hand controls, so a page can
                    // remove a button it set earlier.
                    ivTbcWebRight.visibility = View.GONE
                    tvTbcWebRight.visibility = View.GONE
                }
            }
        })
        /**
         * Web打开地址
         */
        JSBridgeHandlerUtils.jsOpenUrlRegister(bridgeWebView)
        /**
         * 图片放大预览
         */
        JSBridgeHandlerUtils.viewBigPictureRegister(bridgeWebView)
        /**
         * 关闭页面
         */
        JSBridgeHandlerUtils.closeWebPageRegister(bridgeWebView, this)
    }

    override fun onBackPressedSupport() {
        // Returns through web history first, and the screen closes only when there is no earlier
        // page.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super so the WebView resumes its work along with the activity; onPause
        // pauses it the same way.
        bridgeWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bridgeWebView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the WebView through the shared helper once the activity is destroyed.
        bridgeWebView.doDestroy()
    }

    companion object {
        const val TAG = "TbcWebActivity"
    }
}
