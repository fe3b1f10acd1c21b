/*
 * Shows a bottom sheet style dialog with a title, a BridgeWebView that loads the given URL, and a
 * close icon. Each call to show inflates a fresh layout and creates a new Dialog, so nothing is
 * reused between calls. The context must be able to host a dialog window.
 */
package com.galmetra.biz.web.ui

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.web.R
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.jsbridge.BridgeWebView

/**
 * web页面中 带webview的弹窗
 */
class BridegeWebViewDialogUtils(
    val context: Context
) {

    companion object {
        const val TAG = "BridegeWebViewDialogUt"
    }

    fun show(title : String, url : String) {
        // Logs only when debug mode is on.
        if (CommonConstant.getDebugMode()) Log.d(TAG, "show invoke")

        // The window spans the full width, is 353dp tall and sits at the bottom of the screen.
        val dialog = Dialog(context, R.style.biz_web_dialog).apply {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(353f))
            }

            // The view is inflated without a parent, so its root layout params are dropped and the
            // window size set above applies instead.
            val contentView = LayoutInflater.from(this@BridegeWebViewDialogUtils.context)
                .inflate(R.layout.tips_dialog_points_treasure_book, null, false)
            setContentView(contentView)

            contentView.findViewById<TextView>(R.id.tvTitle).setText(title)

            contentView.findViewById<BridgeWebView>(R.id.bridgeWebView).apply {
                loadUrl(url)
            }

            // Dismissing the dialog is the only close path wired here.
            contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
        }

        dialog.show()
    }

}
