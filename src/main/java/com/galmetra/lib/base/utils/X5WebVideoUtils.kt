/*
 * Hides two views inside a web page's window decor view, looked up by the view ids 35 and 82. A
 * layout-change listener on the decor view repeats the lookup after every layout pass. Once it
 * finds both views, it hides them and unregisters itself.
 */
package com.galmetra.lib.base.utils

import android.view.View
import android.view.ViewGroup

object X5WebVideoUtils {

    /**
     * 移除x5内核WebActivity中DecorView的下载和分享
     */
    fun removeDownloadAndShare(decorView: View) {
        // Because the lookup runs on each layout pass, views that are added after this call are
        // still found.
        decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val share = decorView.findViewById<View>(35)
                val download = decorView.findViewById<View>(82)
                // Both views must exist at the same time; while either one is missing, nothing is
                // hidden and the listener stays registered.
                if (share != null && download != null) {
                    share.visibility = View.GONE
                    download.visibility = View.GONE
                    decorView.removeOnLayoutChangeListener(this)
                }
            }
        })

    }

    private fun getAllChildrenView(v: View): ArrayList<View> {
        return if (v is ViewGroup) {
            val list = arrayListOf<View>()
            for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                list.add(v)
                list.addAll(getAllChildrenView(child))
            }
            list
        } else {
            arrayListOf(v)
        }
    }
}
