/*
 * Shows a web page in a BridgeWebView under a custom toolbar, with a pull-to-refresh wrapper and a
 * bottom "more" dialog. The launching intent's bundle supplies the title, the URL and whether the
 * more button is shown, and initView applies them. startLoad then loads the URL from formatWebUrl.
 * Once the page is running it drives the native chrome through registered bridge handlers: toolbar
 * style, title text, the right-hand action and pull-to-refresh. In the other direction, native
 * code calls the page's toggleAudioPlay, showRankRule and getShareData handlers. The showMoreBtn
 * and isPlaying fields are shared between those handlers and the dialog, and the web view follows
 * the activity's resume, pause and destroy.
 */
package com.galmetra.biz.web.ui

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.galmetra.biz.web.R
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.ShareDataBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.doDestroy
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.base.utils.openGalleryChooseMode
import com.galmetra.lib.base.utils.pictureSelector
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import com.galmetra.lib.jsbridge.utils.JSBridgeHandlerUtils
import com.tencent.smtt.sdk.QbSdk
import kotlinx.android.synthetic.main.biz_web_tbc_activity.*

open class TbcWebActivity : BaseActivity() {

    // Native record of whether background audio plays, used only by the dialog's music row. It
    // starts false and flips after each toggle request, because the page's reply callback is empty
    // and never updates it.
    private var isPlaying: Boolean = false
    // When true, the share, music and rule actions become rows in the more dialog; when false they
    // replace the toolbar's right icon or text. It is set from the intent in initView and later by
    // the page through setShowRightMoreBtn.
    private var showMoreBtn: Boolean = false

    override fun layoutId(): Int = R.layout.biz_web_tbc_activity

    override fun initImmersionBar() {
        // titleBar(toolbar) makes ImmersionBar pad the toolbar below the status bar, and the dark
        // font and icons match the white toolbar used by default.
        ImmersionBar.with(this).apply {
            titleBar(toolbar)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initData() {
        // 设置透明
        this.window.setFormat(PixelFormat.TRANSLUCENT)    //透明效果
    }

    override fun initView() {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "initial title:$webTitle")
        }

        tvTbcWebTitle.text = webTitle
        // A missing bundle or key falls back to false, so the more icon stays hidden.
        showMoreBtn = dataBundle?.getBoolean("web_intent_show_right_more_btn") ?: false
        ivTbcWebRight.visibility = if(showMoreBtn) View.VISIBLE else View.GONE
        ivTbcWebRight.setOnClickListener {
            showMoreMenuDialog()
        }

        ivTbcWebBack.setOnClickListener {
            onBackPressedSupport()
        }
        tvTbcWebClose.setOnClickListener {
            finish()
        }
        // A pull clears every WebView cache before reloading, so the page is fetched again rather
        // than served from cache.
        refreshLive.setOnRefreshListener {
            // 清除缓存并刷新
            QbSdk.clearAllWebViewCache(mContext, true)
            bridgeWebView.reload()
            // The indicator closes after a fixed 1000 ms delay instead of waiting for the reload
            // to finish.
            refreshLive.finishRefresh(1000)
        }

        // Pull-to-refresh starts disabled, and only the page's jsEnablePullDownRefresh call turns
        // it on. Load-more is never enabled.
        refreshLive.setEnableRefresh(false)
        refreshLive.setEnableLoadMore(false)

        if (CommonConstant.getDebugMode()) {
            // In debug mode only, tapping the title copies the current page URL to the clipboard.
            tvTbcWebTitle.setOnClickListener {
                ClipboardUtils.copyText(bridgeWebView.url)
                ToastUtils.showShort("当前网页URL已复制到剪贴板")
            }
        }

        //支持 打开相册
        bridgeWebView.onShowFileChooserListener = setOnShowFileChooserListener@{ _, filePathCallback, fileChooserParams ->
            PermissionUtils.requestCamera(
                {
                    // Runs only once camera permission is granted. The accept types choose the
                    // gallery mode, and MODE_OPEN_MULTIPLE allows several picks. Chosen paths are
                    // turned into file Uris for the page, and a cancel sends null.
                    pictureSelector(
                        chooseMode = openGalleryChooseMode(fileChooserParams.acceptTypes),
                        multipleSelect = fileChooserParams.mode == android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE,
                        onResultCallback = {
                            filePathCallback.onReceiveValue(
                                it.map { path ->
                                    Uri.fromFile(FileUtils.getFileByPath(path))
                                }.toTypedArray()
                            )
                        },
                        onCancelCallback = {
                            filePathCallback.onReceiveValue(null)
                        }
                    )
                },
                {
                    // Every branch answers filePathCallback once, denial included, because the
                    // listener returns true below and the WebView then waits for a value.
                    filePathCallback.onReceiveValue(null)
                    ToastUtils.showShort("请授权相关权限")
                }
            )
            // Returning true tells the WebView the app handles this chooser itself.
            return@setOnShowFileChooserListener true
        }

        bridgeWebView.onReceivedTitleListener = { _, title ->
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "onReceivedTitleListener:$title")
            }
            if (webTitle.isNullOrEmpty() && title != null && !title.startsWith("https://") && !title.startsWith(
                    "http://"
                )
            ) {
                tvTbcWebTitle.text = title
            }
        }

        bridgeWebView.videoViewFullScreenCallback = (object : BridgeWebView.VideoViewFullScreenCallback {
            override fun notifyFullScreenChanged(isFullScreen: Boolean) {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "notifyFullScreenChanged:$isFullScreen")
                }
                // Entering fullscreen video hides the toolbar and frees the orientation so the
                // video can rotate. Leaving it shows the toolbar and locks portrait again.
                toolbar.visibility = if (isFullScreen) View.GONE else View.VISIBLE
                requestedOrientation =
                    if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })

        // The close button is always shown, so the user can leave even while back only walks
        // through page history.
        tvTbcWebClose.visibility = View.VISIBLE

        // Registers the handlers the page uses to control this screen.
        setupJSBridgeWithWebType()
    }

    private fun showMoreMenuDialog() {
        // The one shared dialog is shown and its row listeners are bound again on every call.
        // Which rows are visible is set by the bridge handlers, not here.
        mDialog.show()
        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mDialog.dismiss()
        }
        dialogView.findViewById<ConstraintLayout>(R.id.clRefresh).setOnClickListener {
            QbSdk.clearAllWebViewCache(mContext, true)
            bridgeWebView.reload()
            mDialog.dismiss()
        }
        dialogView.findViewById<ConstraintLayout>(R.id.clBgMusic).setOnClickListener {
            // Sends the current isPlaying value to the page, then flips it and swaps the row icon
            // without waiting for a reply.
            bridgeWebView.callHandler("toggleAudioPlay", isPlaying, object : CallBackFunction<Any>{
                override fun onCallBack(data: Any?) {

                }
            })
            isPlaying = !isPlaying
            dialogView.findViewById<ImageView>(R.id.ivBgMusic).setImageResource(if (isPlaying) R.drawable.biz_web_ic_bg_music_on else R.drawable.biz_web_ic_bg_music_off)
            mDialog.dismiss()
        }
        dialogView.findViewById<ConstraintLayout>(R.id.clPriciple).setOnClickListener {
            // Asks the page to show its rules; no data is sent and the reply is ignored.
            bridgeWebView.callHandler("showRankRule", null, object : CallBackFunction<Any>{
                override fun onCallBack(data: Any?) {

                }
            })
            mDialog.dismiss()
        }
        dialogView.findViewById<ConstraintLayout>(R.id.clShare).setOnClickListener {
            // get share data from web h5.
            bridgeWebView.callHandler("getShareData", null, object : CallBackFunction<ShareDataBean>{
                override fun onCallBack(data: ShareDataBean?) {
                    CC.obtainBuilder("child_provide")
                        .setActionName("child_share_socialize_provide")
                        .setContext(mContext)
                        .setParamWithNoKey(GsonUtils.toJson(data))
                        .build()
                        .call()
                }
            })
            mDialog.dismiss()
        }
    }

    private fun startLoadUrl() {
        // The URL comes from the overridable formatWebUrl, so subclasses decide what is actually
        // loaded.
        val url = formatWebUrl()
        Logger.t(TAG).d("webTitle = ${webTitle}\nwebUrl = $url")
        bridgeWebView.loadUrl(url)
    }

    override fun startLoad() {
        // The page loads whether storage permission is granted or denied; denial only adds a
        // warning toast.
        PermissionUtils.requestStorage(
            {
                startLoadUrl()
            },
            {
                ToastUtils.showShort("拒绝授予相关权限，可能导致部分功能异常")
                startLoadUrl()
            }
        )
    }

    open fun formatWebUrl(): String {
        // The default only appends the WebUrlUtils parameters to the intent URL.
        return WebUrlUtils.appendURLParam(webUrl)
    }

    // 支持JSBridge对网页的行为控制
    private fun setupJSBridgeWithWebType() {

        // Style codes: 1 is a transparent overlay, 2 hides the toolbar, and any other value, null
        // included, gives the white bar.
        JSBridgeHandlerUtils.setTitleStatusBarRegister(
            bridgeWebView,
            object : BridgeHandler<Int, Any> {
                override fun handler(data: Int?, function: CallBackFunction<Any>) {
                    Logger.t("JSBridge").d(GsonUtils.toJson(data))
                    when (data) {
                        //无色透明
                        1 -> {
                            toolbar.visibility = View.VISIBLE
                            toolbar.setBackgroundResource(0)
                            ivTbcWebBack.setImageResource(R.drawable.ic_arrow_left_shadow)
                            tvTbcWebTitle.visibility = View.GONE
                            viewTbcWebLine.visibility = View.GONE

                            // The constraint change is animated. The refresh container's top is
                            // attached to the parent's top, so the page draws under the
                            // transparent toolbar.
                            TransitionManager.beginDelayedTransition(clTbcWebLayout)
                            ConstraintSet().run {
                                clone(clTbcWebLayout)
                                clear(refreshLive.id, ConstraintSet.TOP)
                                connect(
                                    refreshLive.id,
                                    ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.TOP
                                )
                                applyTo(clTbcWebLayout)
                            }
                        }
                        //隐藏标题栏
                        2 -> {
                            // Only the toolbar is hidden. The refresh container keeps whatever top
                            // constraint the last style set.
                            toolbar.visibility = View.GONE
                        }
                        //白色标题栏
                        else -> {
                            toolbar.visibility = View.VISIBLE
                            toolbar.setBackgroundResource(R.color.white)
                            ivTbcWebBack.setImageResource(R.drawable.ic_arrow_left_black)
                            tvTbcWebTitle.visibility = View.VISIBLE
                            viewTbcWebLine.visibility = View.VISIBLE

                            // Re-anchors the refresh container below the toolbar, undoing what
                            // style 1 did.
                            TransitionManager.beginDelayedTransition(clTbcWebLayout)
                            ConstraintSet().run {
                                clone(clTbcWebLayout)
                                clear(refreshLive.id, ConstraintSet.TOP)
                                connect(
                                    refreshLive.id,
                                    ConstraintSet.TOP,
                                    toolbar.id,
                                    ConstraintSet.BOTTOM
                                )
                                applyTo(clTbcWebLayout)
                            }
                        }
                    }
                    // Every style call replies with the status bar height, so the page can pad its
                    // content when it draws under a transparent bar.
                    function.onCallBack(BarUtils.getStatusBarHeight())
                }
            }
        )
        // 设置标题文本
        JSBridgeHandlerUtils.setTitleTextRegister(bridgeWebView, object : BridgeHandler<String, Any> {
            override fun handler(data: String?, function: CallBackFunction<Any>) {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "setTitleTextRegister:$data")
                }
                // Overrides both the intent title and the page's own title; a null value clears
                // the text. No reply is sent.
                tvTbcWebTitle.text = data
            }

        })
        // 设置是否显示标题右侧更多选项箭头
        JSBridgeHandlerUtils.setShowRightMoreBtn(bridgeWebView, object : BridgeHandler<Boolean, Any> {
            override fun handler(data: Boolean?, function: CallBackFunction<Any>) {
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "setShowRightMoreBtn:$data")
                }
                // A null value changes nothing. The dialog's refresh row follows the icon's
                // visibility.
                data?.also {
                    if (it) {
                        ivTbcWebRight.visibility = View.VISIBLE
                        dialogView.findViewById<ConstraintLayout>(R.id.clRefresh).visibility = View.VISIBLE
                    } else {
                        ivTbcWebRight.visibility = View.GONE
                        dialogView.findViewById<ConstraintLayout>(R.id.clRefresh).visibility = View.GONE
                    }
                    // Stored last, so later right-button calls send their actions to the dialog or
                    // to the toolbar according to this value.
                    showMoreBtn = it
                }
            }
        })
        // 设置标题栏右侧按钮
        JSBridgeHandlerUtils.setTitleRightBtnRegister(
            bridgeWebView,
            object : BridgeHandler<Double, Any> {
                override fun handler(data: Double?, function: CallBackFunction<Any>) {

                    // JSON numbers arrive as Double and are truncated, so 2.0 becomes 2. The codes
                    // are 1 share, 2 or 3 music, and 4 rules; any other value or null hides
                    // everything.
                    when (data?.toInt()) {
                        //分享
                        1 -> {
                            // With the more button on, only the dialog's share row is shown.
                            // Otherwise the right icon becomes a share icon, and its new click
                            // listener replaces the one from initView that opened the dialog.
                            if(showMoreBtn) {
                                dialogView.findViewById<ConstraintLayout>(R.id.clShare).visibility = View.VISIBLE
                            } else {
                                ivTbcWebRight.run {
                                    visibility = View.VISIBLE
                                    setImageResource(R.drawable.ic_share_black)
                                    setOnClickListener {
                                        // get share data from web h5.
                                        bridgeWebView.callHandler("getShareData", null, object : CallBackFunction<ShareDataBean>{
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
                            }
                        }
                        //播放音乐
                        2, 3 -> {
                            // In dialog mode the row icon follows the isPlaying field. In toolbar
                            // mode, code 2 means not playing and shows ic_music_open, while code 3
                            // means playing and shows ic_music_close.
                            if (showMoreBtn){
                                dialogView.findViewById<ConstraintLayout>(R.id.clBgMusic).visibility = View.VISIBLE
                                dialogView.findViewById<ImageView>(R.id.ivBgMusic).setImageResource(if (isPlaying) R.drawable.biz_web_ic_bg_music_on else R.drawable.biz_web_ic_bg_music_off)
                            } else {
                                ivTbcWebRight.run {
                                    visibility = View.VISIBLE
                                    // 是否正在播放，默认否
                                    setImageResource(
                                        if (data?.toInt() == 2) {
                                            R.drawable.ic_music_open
                                        } else {
                                            // 3
                                            // 是否正在播放，默认是
                                            R.drawable.ic_music_close
                                        }
                                    )
                                    //是否正在播放, true: 正在播放"停止播放" false: 没有播放"开始播放"
                                    var isPlaying: Boolean = data?.toInt() == 3

                                    setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            bridgeWebView.callHandler("toggleAudioPlay", isPlaying, object : CallBackFunction<Any>{
                                                override fun onCallBack(data: Any?) {

                                                }
                                            })
                                            isPlaying = !isPlaying
                                            setImageResource(if (isPlaying) R.drawable.ic_music_close else R.drawable.ic_music_open)
                                        }
                                    })
                                }
                                tvTbcWebRight.visibility = View.GONE
                            }
                        }
                        //原理
                        4 -> {
                            // With the more button on, only the dialog's rule row is shown.
                            // Otherwise the right icon is hidden and the right text opens the
                            // page's rules.
                            if(showMoreBtn) {
                                dialogView.findViewById<ConstraintLayout>(R.id.clPriciple).visibility = View.VISIBLE
                            } else {
                                ivTbcWebRight.visibility = View.GONE
                                tvTbcWebRight.run {
                                    visibility = View.VISIBLE
                                    //排行榜规则
                                    text = ResUtils.getString(R.string.biz_web_rank_rule)
                                    setOnClickListener {
                                        bridgeWebView.callHandler("showRankRule", null, object : CallBackFunction<Any>{
                                            override fun onCallBack(data: Any?) {

                                            }
                                        })
                                    }
                                }
                            }
                        }
                        //隐藏
                        else -> {
                            // Hides the share, music and rule rows and both right-hand toolbar
                            // views. The dialog's refresh row is left alone.
                            dialogView.findViewById<ConstraintLayout>(R.id.clShare).visibility = View.GONE
                            dialogView.findViewById<ConstraintLayout>(R.id.clBgMusic).visibility = View.GONE
                            dialogView.findViewById<ConstraintLayout>(R.id.clPriciple).visibility = View.GONE

                            ivTbcWebRight.visibility = View.GONE
                            tvTbcWebRight.visibility = View.GONE
                        }
                    }

                }
            })
        // 调起系统摄像头扫描二维码或条码, 扫描成功后返回结果
        JSBridgeHandlerUtils.scanQRCodeForResultRegister(bridgeWebView)
        // 保存图片到手机相册中
        JSBridgeHandlerUtils.saveImageRegister(bridgeWebView)
        // 打开URL页面
        JSBridgeHandlerUtils.jsOpenUrlRegister(bridgeWebView)
        // 打开各页模块
        JSBridgeHandlerUtils.jsOpenModuleRegister(bridgeWebView)
        // 更新个人信息
        JSBridgeHandlerUtils.updateUserInfoRegister(bridgeWebView)
        // 调用分享
        JSBridgeHandlerUtils.shareSocializeRegister(bridgeWebView)
        // 查看大图
        JSBridgeHandlerUtils.viewBigPictureRegister(bridgeWebView)
        // 关闭Web页面
        JSBridgeHandlerUtils.closeWebPageRegister(bridgeWebView, this)
        // 打开学习地图阶段课程详情
        JSBridgeHandlerUtils.openStudyMapStageDetailRegister(bridgeWebView)
        // 课程页面下载资源
        JSBridgeHandlerUtils.downloadResourcesRegister(bridgeWebView)
        // 播放SCO课程
        JSBridgeHandlerUtils.playScoRegister(bridgeWebView)
        // 完成课程
        JSBridgeHandlerUtils.finishCourseRegister(bridgeWebView)
        // 进入微课
        JSBridgeHandlerUtils.enterTinyCourseRegister(bridgeWebView)
        // 发布投票结果
        JSBridgeHandlerUtils.publishVoteResultRegister(bridgeWebView)
        // 打开会员课-课程详情
        JSBridgeHandlerUtils.toVipCourseDetailRegister(bridgeWebView)
        // 完成新手任务
        JSBridgeHandlerUtils.accomplishedNoviceTaskRegister(bridgeWebView)
        // 完成活动
        JSBridgeHandlerUtils.completedActivityRegister(bridgeWebView)
        // 微信下单
        JSBridgeHandlerUtils.wechatOrderRegister(bridgeWebView)
        // 微信支付
        JSBridgeHandlerUtils.wechatPayRegister(bridgeWebView)
        // 打开非TBC APP应用的URL页面
        JSBridgeHandlerUtils.jsOpenUrlWithoutAppRegister(bridgeWebView)
        // 打开微信小程序
        JSBridgeHandlerUtils.jsOpenWXMiniProgramRegister(bridgeWebView)
        //是否允许下拉刷新
        JSBridgeHandlerUtils.jsEnablePullDownRefresh(bridgeWebView, object : BridgeHandler<Boolean, Any>{
            override fun handler(data: Boolean?, function: CallBackFunction<Any>) {
                // A null value leaves pull-to-refresh as it was.
                data?.let {
                    refreshLive.setEnableRefresh(it)
                }
            }
        })
    }

    override fun onBackPressedSupport() {
        // Back first steps through the web view's history, and only on the first page falls
        // through to the default behaviour.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onResume() {
        super.onResume()
        // The web view resumes and pauses together with the activity.
        bridgeWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bridgeWebView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is released after the activity's own teardown has run.
        bridgeWebView.doDestroy()
    }

    companion object {
        const val TAG = "TbcWebActivity"
    }
    // This is null when the intent has no web_intent_data bundle, and every value read from it
    // then falls back. It is protected so subclasses can read extra keys.
    protected val dataBundle by lazy { intent.getBundleExtra("web_intent_data") }
    private val webTitle by lazy { dataBundle?.getString("web_intent_data_title") }
    private val webUrl by lazy { dataBundle?.getString("web_intent_data_url").toString() }

    // Inflated once and shared by the dialog and the bridge handlers. A handler that touches it
    // before the dialog is first shown still inflates it.
    val dialogView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.biz_web_more_menu_dialog, null, false)
    }

    val mDialog by lazy {
        // The dialog sits at the bottom at full width with wrapped height. The null background
        // lets the inflated layout's own background show.
        Dialog(mContext, 0).apply {
            window?.let {
                it.setGravity(Gravity.BOTTOM)
                it.setContentView(dialogView)
                it.setBackgroundDrawable(null)
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

}
