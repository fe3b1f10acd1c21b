/*
 * Shows a web page inside a pull-to-refresh layout. startLoad loads the configured URL and
 * registers the JS bridge handlers for opening URLs and modules on that web view. Pulling down
 * reloads the page, and the spinner is dismissed once the new load starts.
 */
package com.galmetra.biz.home.ui

import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galmetra.biz.home.R
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.jsbridge.utils.JSBridgeHandlerUtils
import kotlinx.android.synthetic.main.biz_home_index_fragment.*

class HomeIndexFragment : BaseFragment() {

    private val webUrl by lazy { Constant.WEB_URL }

    override fun layoutId() = R.layout.biz_home_index_fragment

    // Pads the refresh layout below the status bar and uses dark status-bar icons;
    // onSupportVisible calls this again so the bar is restored each time the fragment is shown.
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(refreshHomeWebLayout)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initView() {
        // Only pull-to-refresh is used; load-more is off because the content is a single web page.
        refreshHomeWebLayout.setEnableLoadMore(false)
        refreshHomeWebLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                wvHome.reload()
            }
        })
        // The spinner ends when the reloaded page starts, not when it finishes, after an 800 ms
        // delay; the null check covers the synthetic view lookup returning null.
        wvHome.onPageStartedListener = { _, _, _ ->
            if (refreshHomeWebLayout != null && refreshHomeWebLayout.state == RefreshState.Refreshing) {
                refreshHomeWebLayout.finishRefresh(800)
            }
        }
    }

    override fun startLoad() {
        Logger.t("HomeIndexFragment").d("webUrl = $webUrl")
        wvHome.loadUrl(webUrl)
        JSBridgeHandlerUtils.jsOpenUrlRegister(wvHome)
        JSBridgeHandlerUtils.jsOpenModuleRegister(wvHome)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        initImmersionBar()
    }

}
