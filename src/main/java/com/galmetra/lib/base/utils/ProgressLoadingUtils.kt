/*
 * Keeps at most one loading popup with a percentage ring, held only through a weak reference so it
 * does not keep a screen alive. showLoading builds or reuses the popup and shows it, setProgress
 * pushes a value into it and dismissLoading hides it; both of the latter do nothing while no popup
 * is held. View work is posted to the popup's UI thread.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import com.galmetra.lib.base.R
import com.galmetra.lib.base.weiget.CircleProgressView
import java.lang.ref.WeakReference
import razerdp.basepopup.BasePopupWindow
import android.widget.TextView

object ProgressLoadingUtils {

    private var loadingWeak: WeakReference<LoadingPopup>? = null
    private val loading: LoadingPopup?
        get() = loadingWeak?.get()

    /**
     * 显示加载对话框，默认允许手动取消
     */
    @Synchronized
    @JvmOverloads
    fun showLoading(context: Context, allowManualDismiss: Boolean = true) {
        // A new popup is built when the context differs or the weak reference was cleared, because
        // then the getter gives null and null never equals the context.
        if (loading?.context != context) loadingWeak = WeakReference(LoadingPopup(context))
        // Only a popup that is not already visible is set up and shown, so repeated calls while it
        // is on screen change nothing.
        if (loading?.isShowing == false) loading?.run {
            allowManualDismiss(allowManualDismiss)
            this.context?.runOnUiThread { showPopupWindow() }
        }
    }

    fun dismissLoading() {
        loading?.run { context?.runOnUiThread { dismiss() } }
    }

    fun setProgress(progress: Int) {
        loading?.updateProgress(progress)
    }

    private class LoadingPopup(context: Context) : BasePopupWindow(context) {
        private val progressView: CircleProgressView by lazy { contentView.findViewById<CircleProgressView>(R.id.pb) }
        private val tvPercent: TextView by lazy { contentView.findViewById<TextView>(R.id.tvPercent) }

        init {
            setContentView(R.layout.progress_layout)
        }

        fun allowManualDismiss(outSideDismiss: Boolean) {
            setOutSideDismiss(outSideDismiss)
            setBackPressEnable(outSideDismiss)
        }

        override fun showPopupWindow() {
            super.showPopupWindow()
        }

        override fun dismiss() {
            super.dismiss()
        }

        fun updateProgress(progress: Int) {
            context.runOnUiThread {
                progressView.progress = progress
                tvPercent.text = "$progress%"
            }
        }
    }
}
