package com.galmetra.lib.jsbridge

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.orhanobut.logger.Logger
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.jsbridge.cache.WebResourceRequestAdapter
import com.galmetra.lib.jsbridge.cache.WebResourceResponseAdapter
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import org.json.JSONObject

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * Loads the bridge script after every page finishes, and keeps pending reply callbacks keyed by a
 * generated id until the page answers them.
 */
class BridgeWebView constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * One-shot flag: doUpdateVisitedHistory clears history on the next history update, then sets
     * this back to false.
     */
    var isNeedClearHistory: Boolean = false

    var onReceivedErrorListener: ((WebView?, WebResourceRequest?, WebResourceError?) -> Unit)? = null

    var onReceivedTitleListener: ((webView: WebView, title: String?) -> Unit)? = null
    var onPageFinishedListener: ((webView: WebView, url: String?) -> Unit)? = null
    var onPageStartedListener: ((webView: WebView, url: String?, favicon: Bitmap?) -> Unit)? = null

    private var uniqueId: Long = 0 // 唯一标识

    /**
     * Holds reply callbacks until their answer arrives. Keys are either JAVA_CB_ ids made by
     * doSend or the function-name keys stored by the private loadUrl overload. Each entry is
     * removed once its answer has been handled.
     */
    var responseCallbacks: MutableMap<String?, CallBackFunction<*>?> = hashMapOf()
    /**
     * Maps handler names to handlers for requests the page starts. A lookup that misses, including
     * a null name, falls back to defaultHandler.
     */
    var messageHandlers: MutableMap<String?, BridgeHandler<*, *>?> = hashMapOf()
    var defaultHandler: BridgeHandler<*, *> = DefaultHandler()
    /**
     * Non-null only until the first onPageFinished. While it is non-null, queueMessage buffers
     * here, because the bridge script is not loaded yet. After that it is null for good, and
     * messages are dispatched directly.
     */
    var startupMessage: MutableList<Message?>? = mutableListOf()

    val loadingView by lazy {
        AppCompatImageView(context, attrs).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    val videoLayout by lazy {
        FrameLayout(context, attrs)
    }

    /**
     * initWebClientListener runs before the two addView calls, so getChildAt(0) inside it cannot
     * yet be loadingView or videoLayout.
     */
    init {

        initSetting()
        initWebClientListener()
        addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        addView(videoLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun initSetting() {
        setWebContentsDebuggingEnabled(CommonConstant.getDebugMode())
        @Suppress("DEPRECATION")
        isVerticalScrollBarEnabled = false
        @Suppress("DEPRECATION")
        isHorizontalScrollBarEnabled = false
        val settings = settings
        // 0: 允许混合内容
        settings.mixedContentMode = 0
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        //设置自适应屏幕、两者合用
        settings.useWideViewPort = true //将图片调整到适合webview的大小
        settings.setSupportMultipleWindows(true)

        settings.loadWithOverviewMode = true

        settings.setAppCacheEnabled(true)
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)

        settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        settings.pluginState = WebSettings.PluginState.ON_DEMAND
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // cache setting
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        //自动播放
        settings.mediaPlaybackRequiresUserGesture = false
        //对网络图片的启用禁阻开关
        settings.blockNetworkImage = true

        // 添加 user-agent 版本信息
        val userString = settings.userAgentString
        // Appends a fixed tag and the app's version name to the default user agent, so the server
        // can tell which app build sent the request.
        settings.userAgentString = "$userString CloudStudy-${AppUtils.getAppVersionName()}"


        settings.savePassword = false
    }

    internal fun handlerReturnData(url: String?) {
        val functionName = BridgeUtil.getFunctionFromReturnUrl(url)
        val responseCallback = responseCallbacks[functionName]
        val data = BridgeUtil.getDataFromReturnUrl(url)
        if (responseCallback != null) {
            (responseCallback as CallBackFunction<Any?>).onCallBack(data)
            responseCallbacks.remove(functionName)
        }
    }

    /**
     * A reply is tracked only when responseCallback is given. For example, the first such call
     * moves uniqueId from 0 to 1 and makes the id "JAVA_CB_1_" plus the thread's CPU time in
     * milliseconds. Later replies are matched against this id.
     */
    private fun <T> doSend(handlerName: String?, data: Any?, responseCallback: CallBackFunction<out T>?) {
        val m = Message()
        m.data = data
        if (responseCallback != null) {
            val callbackStr = String.format("JAVA_CB_%s", (++uniqueId).toString() + "_" + SystemClock.currentThreadTimeMillis())
            responseCallbacks[callbackStr] = responseCallback
            m.callbackId = callbackStr
        }
        // An empty or null handlerName leaves the message's handlerName unset.
        if (!TextUtils.isEmpty(handlerName)) {
            m.handlerName = handlerName
        }
        queueMessage(m)
    }

    /**
     * The order of calls is kept. Messages buffered before the page finishes are sent in the order
     * they were added, by onPageFinished.
     */
    internal fun queueMessage(msg: Message?) {
        if (startupMessage != null) {
            startupMessage!!.add(msg)
        } else {
            dispatchMessage(msg)
        }
    }

    /**
     * The message JSON is quoted with JSONObject.quote, so it reaches _handleMessageFromNative as
     * one JavaScript string literal. If the caller is not on the main thread, evaluateJavascript
     * is posted to the view's thread.
     */
    internal fun dispatchMessage(msg: Message?) {
        var messageJson: String? = Message.toJson(msg)
        messageJson = JSONObject.quote(messageJson)
        val javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative(%s);", messageJson)
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            evaluateJavascript(javascriptCommand, null)
        } else {
            post { evaluateJavascript(javascriptCommand, null) }
        }
    }

    internal fun flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();", object : CallBackFunction<String> {
                override fun onCallBack(data: String?) {

                    // If the queue data cannot be parsed, the whole batch is dropped.
                    val list = try {
                        Message.toArrayList(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    if (list.isEmpty()) {
                        return
                    }

                    for (i in list.indices) {
                        val item = list[i]
                        // A non-empty responseId means the page is answering an earlier native
                        // call. responseData goes through a Gson round trip to become the
                        // callback's declared class type.
                        if (!TextUtils.isEmpty(item.responseId)) {
                            val responseCallback = responseCallbacks[item.responseId]
                            if (responseCallback != null) {
                                (responseCallback as CallBackFunction<Any?>).onCallBack(GsonUtils.fromJson(GsonUtils.toJson(item.responseData), responseCallback.getClassType()))
                            }
                            // The entry is removed even when no callback was found, so each
                            // responseId is used only once.
                            responseCallbacks.remove(item.responseId)
                        } else {
                            // A request from the page. If it carries a callbackId, the handler's
                            // answer is queued back as a Message whose responseId is that
                            // callbackId. Otherwise the answer is discarded.
                            val responseFunction: CallBackFunction<Any?> =
                                    if (!TextUtils.isEmpty(item.callbackId)) {
                                        object : CallBackFunction<Any?> {
                                            override fun onCallBack(data: Any?) {
                                                val responseMsg = Message()
                                                responseMsg.responseId = item.callbackId
                                                responseMsg.responseData = data
                                                queueMessage(responseMsg)
                                            }

                                        }
                                    } else {
                                        object : CallBackFunction<Any?> {
                                            override fun onCallBack(data: Any?) {
                                                //空实现
                                            }
                                        }
                                    }
                            val handler: BridgeHandler<Any?, Any?>? =
                                    (messageHandlers[item.handlerName] ?: defaultHandler) as BridgeHandler<Any?, Any?>?
                            if (handler != null) {
                                try {
                                    Logger.t("handler.handler").d(handler.getClassType().toString() + "\n" + item.data?.javaClass)
                                    // If the data's runtime class already matches the handler's
                                    // type, it is passed as is. Otherwise it goes through JSON and
                                    // is rebuilt as the handler's type. An exception in one
                                    // handler is printed and swallowed, so the rest of the batch
                                    // still runs.
                                    if (handler.getClassType() == item.data?.javaClass) {
                                        handler.handler(item.data, responseFunction)
                                    } else {
                                        handler.handler(GsonUtils.fromJson(GsonUtils.toJson(item.data), handler.getClassType()), responseFunction)
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The callback is stored under BridgeUtil.parseFunctionName(jsUrl). handlerReturnData looks it
     * up with BridgeUtil.getFunctionFromReturnUrl, so the two must give the same key for the reply
     * to arrive.
     */
    private fun <T> loadUrl(jsUrl: String, returnCallback: CallBackFunction<out T>) {
        loadUrl(jsUrl)
        responseCallbacks[BridgeUtil.parseFunctionName(jsUrl)] = returnCallback
    }

    /**
     * 注册handler,方便调用
     * @param handlerName handlerName
     * @param handler BridgeHandler
     */
    fun <E, T> registerHandler(handlerName: String, handler: BridgeHandler<out E, out T>) {
        // Registering a name again replaces the earlier handler.
        messageHandlers[handlerName] = handler
    }

    /**
     * 取消注册handler
     * @param handlerName handlerName
     */
    fun unregisterHandler(handlerName: String) {
        messageHandlers.remove(handlerName)
    }

    /**
     * 主动调用js方法
     * @param handlerName handlerName
     * @param data  data
     * @param callBack  CallBackFunction
     */
    @JvmOverloads
    fun <T> callHandler(handlerName: String?, data: Any?, callBack: CallBackFunction<out T>? = null) {
        // Without a callBack, no reply id is created, and any answer from the page cannot be
        // matched.
        doSend(handlerName, data, callBack)
    }


    /**
     * Connects WebView navigation events to the bridge and to the listener properties of
     * bridgeWebView.
     */
    class CustomWebViewClient constructor(var bridgeWebView: BridgeWebView) : WebViewClient() {
        /**
         * Hosts matched by substring anywhere in a request URL. Their requests skip the cache
         * interceptor.
         */
        private val whiteList = mutableListOf("7moor.com", "7moor-fs1.com", "7moor-fs2.com", "myqcloud.com")

        override fun shouldOverrideUrlLoading(view: WebView, originaleUrl: String): Boolean {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "shouldOverrideUrlLoading originaleUrl:$originaleUrl")
            }
            // Decodes the URL as UTF-8 for the scheme checks. If decoding fails, the original
            // string is used instead.
            val url = try {
                URLDecoder.decode(originaleUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                originaleUrl
            }
            if (url.startsWith("yy://return/")) {
                bridgeWebView.handlerReturnData(url)
                return true
            } else if (url.startsWith("yy://")) {
                bridgeWebView.flushMessageQueue()
                return true
            } else if (bridgeWebView.shouldOverrideUrlLoadingListener(view, originaleUrl) || super.shouldOverrideUrlLoading(view, originaleUrl)) {
                return true
            } else {
                return false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url: String = request.url.toString()
            return shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
            super.onPageStarted(view, url, icon)
            // 页面开始加载时屏蔽网络图片
            bridgeWebView.settings.blockNetworkImage = true
            bridgeWebView.onPageStartedListener?.invoke(view, url, icon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 页面加载完成后再加载网络图片
            bridgeWebView.settings.blockNetworkImage = false

            // The bridge script is loaded before the buffered messages are sent, so
            // _handleMessageFromNative exists when they arrive. Setting startupMessage to null
            // means the buffer is flushed only after the first finished page.
            BridgeUtil.webViewLoadLocalJs(view, toLoadJs)
            if (bridgeWebView.startupMessage != null) {
                for (m in bridgeWebView.startupMessage!!) {
                    bridgeWebView.dispatchMessage(m)
                }
                bridgeWebView.startupMessage = null
            }

            bridgeWebView.onPageFinishedListener?.invoke(view, url)
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // clearHistory runs here, after the new entry has been recorded, so clearing leaves
            // only the current page.
            if (bridgeWebView.isNeedClearHistory) {
                bridgeWebView.clearHistory()
                bridgeWebView.isNeedClearHistory = false
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            bridgeWebView.onReceivedErrorListener?.invoke(view, request, error)
        }

        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
            // The handler is cancelled on every SSL error, so loads with certificate errors do not
            // go ahead.
            sslErrorHandler.cancel()
        }

        /**
         * Returning null lets the WebView fetch hosts in whiteList itself. Every other URL goes to
         * the cache interceptor, and its result is converted to this SDK's response type.
         */
        override fun shouldInterceptRequest(webView: WebView, url: String): WebResourceResponse? {
            whiteList.forEach {
                if (url.contains(it)) {
                    return null
                }
            }
            return WebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance().interceptRequest(url))
        }

        /**
         * Same rule as the URL overload. The whiteList check is skipped when the request has no
         * URL.
         */
        override fun shouldInterceptRequest(webView: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
            webResourceRequest.url?.run {
                whiteList.forEach {
                    if (webResourceRequest.url.toString().contains(it)) {
                        return null
                    }
                }
            }
            return WebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance().interceptRequest(WebResourceRequestAdapter.adapter(webResourceRequest)))
        }
    }



    /**
     * Called from onShowFileChooser. The default returns false, so no file chooser is handled.
     */
    var onShowFileChooserListener: (
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
    ) -> Boolean = {
        _, _, _ ->
        false
    }

    /**
     * Called for normal navigations. Returning true stops the WebView from loading the URL itself.
     */
    var shouldOverrideUrlLoadingListener: (WebView, String) -> Boolean = {
        _, _ ->
        false
    }

    var videoViewFullScreenCallback: VideoViewFullScreenCallback? = null

    interface VideoViewFullScreenCallback {
        fun notifyFullScreenChanged(isFullScreen: Boolean)
    }

    /**
     * Sets up the client and the video chrome client. getChildAt(0), videoLayout and loadingView
     * are handed to TbcVideoWebChromeClient for full-screen video.
     */
    private fun initWebClientListener() {
        webViewClient = CustomWebViewClient(this@BridgeWebView)
        val videoWebChromeClient = object : TbcVideoWebChromeClient(
                context,
                getChildAt(0),
                videoLayout,
                loadingView,
                this@BridgeWebView
        ) {
            // A pop-up window request creates a temporary BridgeWebView and gives it to the
            // transport. Its client loads the first URL it is asked to open into this view, so
            // pop-ups open in place. Returning true tells the WebView the window was created.
            override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: android.os.Message
            ): Boolean {
                if (CommonConstant.getDebugMode()) {
                    Log.d(BridgeWebView.TAG, "onCreateWindow isDialog:" + isDialog + "---isUserGesture:" + isUserGesture)
                }
                val newPageWebView = BridgeWebView(this@BridgeWebView.getContext())

                (resultMsg.obj as WebView.WebViewTransport).run {
                    newPageWebView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            if (CommonConstant.getDebugMode()) {
                                Log.d(BridgeWebView.TAG, "onCreateWindow shouldOverrideUrlLoading:$url")
                            }

                            this@BridgeWebView.loadUrl(url)

                            return true
                        }
                    }

                    setWebView(newPageWebView)

                    resultMsg.sendToTarget()
                }

                return true
            }

            override fun onReceivedTitle(webView: WebView, title: String?) {
                onReceivedTitleListener?.invoke(webView, title)
            }

            override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return onShowFileChooserListener(webView, filePathCallback, fileChooserParams)
            }
        }

        // Forwards full-screen changes from the video client to videoViewFullScreenCallback, if
        // one is set.
        videoWebChromeClient.setOnToggledFullscreen {
            return@setOnToggledFullscreen videoViewFullScreenCallback?.notifyFullScreenChanged(it)
        }

        webChromeClient = videoWebChromeClient
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    companion object {

        const val TAG = "BridgeWebView"
        /**
         * File name passed to BridgeUtil.webViewLoadLocalJs each time a page finishes loading.
         */
        private const val toLoadJs = "WebViewJavascriptBridge.js"
    }

}
