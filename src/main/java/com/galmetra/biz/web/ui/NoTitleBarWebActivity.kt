/*
 * Turns the inherited toolbar into a transparent overlay. It clears the toolbar background,
 * switches to a shadowed back arrow, and hides the title and divider. It then pins the refresh
 * layout's top to the parent, so the web content extends under the toolbar. initView relies on
 * super.initView having already inflated the views with these ids. onResume reloads the learning
 * map page every time the activity returns to the foreground.
 */
package com.galmetra.biz.web.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.web.R
import com.galmetra.lib.jsbridge.BridgeWebView

/**
 * 不需要显示标题栏的web页面
 */
open class NoTitleBarWebActivity : TbcWebActivity() {

    override fun initView() {
        super.initView()

        findViewById<ConstraintLayout>(R.id.toolbar).apply {
            background = null
        }

        findViewById<ImageView>(R.id.ivTbcWebBack).apply {
            setImageResource(R.drawable.ic_arrow_left_shadow)
        }

        findViewById<TextView>(R.id.tvTbcWebTitle).apply {
            visibility = View.GONE
        }

        findViewById<View>(R.id.viewTbcWebLine).apply {
            visibility = View.GONE
        }

        // Starting the delayed transition before applyTo animates the constraint change instead of
        // snapping to it.
        TransitionManager.beginDelayedTransition(findViewById(R.id.clTbcWebLayout))
        ConstraintSet().apply {
            // Cloning copies the current constraints, so only the top edge of the refresh layout
            // changes.
            clone(findViewById<ConstraintLayout>(R.id.clTbcWebLayout))
            // The old top constraint is cleared before the new one is connected, so the view is
            // anchored only to the parent top.
            clear(findViewById<SmartRefreshLayout>(R.id.refreshLive).id, ConstraintSet.TOP)
            connect(
                findViewById<SmartRefreshLayout>(R.id.refreshLive).id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
            )
            applyTo(findViewById(R.id.clTbcWebLayout))
        }
    }

    override fun onResume() {
        super.onResume()
        // The URL is empty or null before the first load; this check keeps contains from running
        // on it. For example, a URL ending in /learningMap/#/map/42 is reloaded, while any other
        // URL is left alone.
        if (!TextUtils.isEmpty(findViewById<BridgeWebView>(R.id.bridgeWebView).url)) {
            findViewById<BridgeWebView>(R.id.bridgeWebView).url.let {
                //作品地图页面回到前台时重新加载
                if(it.contains("/learningMap/#/map/")) {
                    findViewById<BridgeWebView>(R.id.bridgeWebView).reload()
                }
            }
        }
    }
}
