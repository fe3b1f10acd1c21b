/*
 * Removes download and share controls from a video view by attaching a layout-change listener to
 * the given decor view, so the work reruns whenever that view lays out again.
 */
package com.galmetra.biz.web.utils

import android.view.View
import android.view.ViewGroup

object X5WebVideoUtils {
    fun removeDownloadAndShare(decorView: View){
        decorView.addOnLayoutChangeListener(RemoveDownloadAndShareListener(decorView))
    }

    //获取当前所有的view
    private fun getAllChildrenView(v: View): ArrayList<View> {
        // A view that is not a ViewGroup returns a list holding only itself.
        if (v !is ViewGroup) {
            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            return viewArrayList
        }

        val result = ArrayList<View>()

        // A ViewGroup with no children returns an empty list. Otherwise, for each child the parent
        // is added and then that child's whole subtree follows.
        for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)

            val viewArrayList = ArrayList<View>()
            viewArrayList.add(v)
            viewArrayList.addAll(getAllChildrenView(child))

            result.addAll(viewArrayList)
        }
        return result
    }
}
