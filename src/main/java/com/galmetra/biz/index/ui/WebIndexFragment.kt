/*
 * Hosts a web home page inside a BridgeWebView, beneath a native title bar whose buttons start
 * other components through CC, open a popup, or reload the page. The page address comes from the
 * KEY_URL argument and is built once by the lazy webUrl, which both startLoad and the refresh
 * button use. initView wires the title buttons, the loading GIF and the pull-to-refresh layout.
 * startLoad loads the page and registers bridge handlers, so the page can choose which title
 * buttons appear, turn pull-to-refresh on or off, or restart IndexTabActivity. Every view is
 * looked up by id on each use through requireView, so these paths run only while the fragment's
 * view exists.
 */
package com.galmetra.biz.index.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.index.R
import com.galmetra.biz.index.ui.popup.IndexAddPopup
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.jsbridge.BridgeHandler
import com.galmetra.lib.jsbridge.BridgeWebView
import com.galmetra.lib.jsbridge.CallBackFunction
import com.galmetra.lib.jsbridge.utils.JSBridgeHandlerUtils
import com.tencent.smtt.sdk.QbSdk

class WebIndexFragment : BaseFragment() {

    companion object {
        /**
         * Argument key holding the raw page address. webUrl reads it only once, on first access.
         */
        const val KEY_URL = "key_wxndexurl"

        /**
         * Argument key for the text shown in the title bar.
         */
        const val KEY_TEMPLATENAME = "key_tempaltename"

        const val TAG = "WebIndexFragment"
    }

    /**
     * Computed on first access and cached afterwards, so later changes to the arguments do not
     * change the address. A missing argument passes an empty string to getIndexPageURL, and
     * appendURLParam is applied to whatever that returns.
     */
    private val webUrl by lazy {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "webUrl:")
        }
        var url = arguments?.getString(KEY_URL) ?: ""
        url = WebUrlUtils.getIndexPageURL(url)
        WebUrlUtils.appendURLParam(url)
    }

    override fun layoutId(): Int {
        return R.layout.biz_index_web_index_fragment
    }

    /**
     * Uses a dark status bar font and passes the title container to titleBar, so the bar sits
     * clear of the status bar. It uses view?., so it does nothing unsafe if the view is not yet
     * created.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            titleBar(view?.findViewById<View>(R.id.clIndexWebTitle))
            init()
        }
    }

    override fun initView() {

        // If KEY_TEMPLATENAME is absent, setText receives null and TextView shows empty text.
        requireView().findViewById<TextView>(R.id.tvIndexWebTitle)
            .setText(arguments?.getString(KEY_TEMPLATENAME))

        // Each title button either dispatches a CC call by component name and action name or opens
        // a local popup. None of them touches the web page, except the refresh button.
        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleScan).setOnClickListener {
            //扫一扫
            CC.obtainBuilder("biz_task_provide")
                .setActionName("task_click_scan_provide")
                .setContext(this.mContext)
                .build()
                .call()
        }
        requireView().findViewById<ImageView>(R.id.ivIndexWebTitlePlus).setOnClickListener {
            //添加
            IndexAddPopup(mContext).showPopupWindow()
        }
        // This listener passes this.context as the CC context, while the others pass mContext.
        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleAllApps).setOnClickListener {
            //全部应用等
            val cc = CC.obtainBuilder("biz_discover")
                .setActionName("discover_action_home_open_other_app_module_all")
                .setContext(this.context);
            cc.build().call();
        }

        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleSearch).setOnClickListener {
            CC.obtainBuilder("biz_task_provide")
                .setActionName("task_click_search_provide")
                .setContext(this.mContext)
                .build()
                .call()
        }

        // Clears the whole web cache first. It then reloads only if the view is still on webUrl.
        // If the page has moved to another address, it loads webUrl again instead, so a tap after
        // in-page navigation returns to the home page.
        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleRefresh).setOnClickListener {
            Logger.t("WebIndexFragment").d("ivIndexWebTitleRefresh.setOnClickListener")
            QbSdk.clearAllWebViewCache(mContext, true)
            if (webUrl == requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).url) {
                requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb)
                    .reload()//刷新的时候如果webUrl一样 reload。
            } else {
                requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).loadUrl(webUrl)
            }
        }

        // The BridgeWebView's loading view is resized to the mc_dp_110 dimension on both sides and
        // given the loading GIF. It is hidden again when a page finishes.
        val loadingView = requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).loadingView
        val paramsIV = loadingView.layoutParams
        paramsIV.width = ResUtils.getDimension(R.dimen.mc_dp_110).toInt()
        paramsIV.height = ResUtils.getDimension(R.dimen.mc_dp_110).toInt()
        loadingView.layoutParams = paramsIV
        ImageLoaderUtils.loadImage(loadingView, R.raw.gif_loading)

        // Runs on every page finish and hides the loading view. Nothing in this class makes it
        // visible again.
        requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb)
            .onPageFinishedListener = { webview, url ->
                Logger.t("BridgeWebView").d("onPageFinishedListener: ")
                requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).loadingView.setVisibility(
                    View.GONE
                )
            }

        // Unlike the title refresh button, the pull gesture reloads whatever page is current, not
        // webUrl. finishRefresh(1000) closes the header after 1000 ms whether or not the page has
        // finished loading.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setOnRefreshListener { refreshLayout ->
            QbSdk.clearAllWebViewCache(mContext, true)
            requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).reload()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).finishRefresh(1000)
        }
        // Pull-to-refresh starts disabled. In this class, only the page can turn it on, through
        // the jsEnablePullDownRefresh handler. Load-more stays off.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive).setEnableLoadMore(false)
    }

    /**
     * Loads webUrl and then registers the bridge handlers on the same view. Scan, plus and refresh
     * are forced visible only when the address contains the appHome route. Otherwise, they keep
     * the visibility they already have until the page sends setTopButtons.
     */
    override fun startLoad() {
        Logger.t("WebIndexFragment").d("webUrl = " + webUrl)
        requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).loadUrl(webUrl)
        if (webUrl.contains("wxIndex/#/appHome")) {
            requireView().findViewById<ImageView>(R.id.ivIndexWebTitleScan).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivIndexWebTitlePlus).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivIndexWebTitleRefresh).visibility =
                View.VISIBLE
        }
        JSBridgeHandlerUtils.jsOpenUrlRegister(requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb))
        JSBridgeHandlerUtils.jsOpenModuleRegister(requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb))

        // On this call from the page, the data is only logged and the callback is not invoked. The
        // handler starts IndexTabActivity with FromSetting set to true and then finishes the
        // hosting activity.
        requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).registerHandler(
            "resetHomeTemplateType",
            object : BridgeHandler<Any, Any> {
                override fun handler(data: Any?, function: CallBackFunction<Any>) {
                    Logger.t("WebIndexFragment").d("JSBridge - $data")
                    val intent = Intent(mContext, IndexTabActivity::class.java)
                    intent.putExtra("FromSetting", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        )
        //config top right buttons
        requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb).registerHandler(
            "setTopButtons",
            object : BridgeHandler<Any, Any> {
                // Each of the five title buttons is shown only if its name appears in the list, so
                // this call replaces the defaults set from the URL. For example,
                // ["scan","refresh"] shows scan and refresh and hides add, search and all.
                override fun handler(data: Any?, function: CallBackFunction<Any>) {
                    LogUtils.d("WebIndexFragment", "setHomeCustomIcon:${data}")
                    // Expects the page to send an array, which the bridge delivers as an
                    // ArrayList. contains compares each name by equals.
                    val list = data as ArrayList<*>
                    if (list.contains("scan")) {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleScan).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleScan).visibility =
                            View.GONE
                    }
                    if (list.contains("add")) {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitlePlus).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitlePlus).visibility =
                            View.GONE
                    }
                    if (list.contains("search")) {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleSearch).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleSearch).visibility =
                            View.GONE
                    }
                    if (list.contains("all")) {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleAllApps).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleAllApps).visibility =
                            View.GONE
                    }
                    if (list.contains("refresh")) {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleRefresh).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivIndexWebTitleRefresh).visibility =
                            View.GONE
                    }
                }
            }
        )

        JSBridgeHandlerUtils.jsEnablePullDownRefresh(
            requireView().findViewById<BridgeWebView>(R.id.wvIndexWeb),
            object : BridgeHandler<Boolean, Any> {
                // A null value leaves the refresh setting unchanged. true enables the pull gesture
                // and false disables it.
                override fun handler(data: Boolean?, function: CallBackFunction<Any>) {
                    data?.let { isEnableRefresh ->
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLive)
                            .setEnableRefresh(isEnableRefresh)
                    }
                }
            }
        )
    }

    /**
     * Applies the status bar styling again each time the fragment becomes visible, because another
     * screen may have changed it meanwhile.
     */
    override fun onVisible() {
        super.onVisible()
        initImmersionBar()
    }
}
