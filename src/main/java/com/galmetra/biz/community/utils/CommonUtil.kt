/*
 * Small stateless view helpers: reading a view's vertical position on screen, showing or hiding
 * the soft keyboard for a view, and putting plain text on the system clipboard.
 */
package com.galmetra.biz.community.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object CommonUtil {

    /** 控件在屏幕上的 Y 坐标 */
    fun getCoordinateY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // getLocationOnScreen fills the array as [x, y], so index 1 is the view's top edge in
        // screen pixels.
        return location[1]
    }

    fun showSoftInput(context: Context, view: View) {
        // The keyboard attaches to the focused view, so focus is taken before the keyboard is
        // requested.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun hideSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun copy2Clipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
