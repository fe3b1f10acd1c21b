/*
 * Shows and hides one shared loading popup with a spinning circular progress drawable. The object
 * holds the popup only through a weak reference, so showLoading rebuilds it whenever the reference
 * is cleared or the caller's context differs from the popup's. dismissLoading acts only on
 * whatever popup is still reachable. Showing and dismissing are posted to the popup context's UI
 * thread, and the drawable animation starts and stops with the window.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.blankj.utilcode.util.SizeUtils
import com.galmetra.lib.base.R

import java.lang.ref.WeakReference

import razerdp.basepopup.BasePopupWindow

object LoadingUtils {

    private var loadingWeak: WeakReference<LoadingPopup>? = null

    private fun getLoading(): LoadingPopup? {
        return loadingWeak?.get()
    }

    /**
     * @param context the Non-Activity context passed to the function will cause an error
     */
    @Synchronized
    fun showLoading(context: Context, allowManualDismiss: Boolean = true) {
        // A cleared reference yields null, which also differs from the context, so a new popup is
        // created in that case too.
        if (getLoading()?.context != context) {
            loadingWeak = WeakReference(LoadingPopup(context))
        }
        // Checking isShowing keeps repeated showLoading calls from showing the same popup twice.
        if (getLoading()?.isShowing == false) {
            getLoading()?.apply {
                allowManualDismiss(allowManualDismiss)
                this.context?.runOnUiThread {
                    showPopupWindow()
                }
            }
        }
    }

    fun dismissLoading() {
        getLoading()?.apply {
            context?.runOnUiThread {
                dismiss()
            }
        }
    }

    fun showLoading(context: Context) {
        showLoading(context, true)
    }

    private class LoadingPopup(context: Context) : BasePopupWindow(context) {

        private val ivCircularProgress by lazy {
            contentView.findViewById<ImageView>(R.id.ivCircularProgress)
        }

        private val progressDrawable by lazy {
            CircularProgressDrawable(context).apply {
                setStartEndTrim(0f, 0.8f)
                setStyle(CircularProgressDrawable.DEFAULT)
                strokeWidth = SizeUtils.dp2px(4f).toFloat()
                strokeCap = Paint.Cap.ROUND
                centerRadius = SizeUtils.dp2px(12f).toFloat()
                setBackgroundColor(Color.WHITE)
                setColorSchemeColors(Color.parseColor("#F1462D"), Color.parseColor("#0AE555"), Color.parseColor("#098EE0"))
            }
        }

        init {
            setContentView(R.layout.circular_progress_layout)
            ivCircularProgress.setImageDrawable(progressDrawable)
        }

        /**
         * One flag controls both outside-touch and back-press dismissal, so the two are always
         * enabled or disabled together.
         */
        fun allowManualDismiss(outSideDismiss: Boolean) {
            setOutSideDismiss(outSideDismiss)
            setBackPressEnable(outSideDismiss)
        }

        override fun showPopupWindow() {
            super.showPopupWindow()
            progressDrawable.start()
        }

        override fun dismiss() {
            super.dismiss()
            progressDrawable.stop()
        }
    }
}
