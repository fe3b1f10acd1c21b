// Stand-in for the missing part of the SlideBack library (com.meltaria.slidebacklib, not served by a registry).
package com.meltaria.slidebacklib

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import com.meltaria.slidebacklib.widget.SlideBackInterceptLayout
import java.util.WeakHashMap
import kotlin.math.abs

private const val EDGE_DP = 20f
private const val TRIGGER_DP = 80f
private val layers = WeakHashMap<Activity, SlideBackInterceptLayout>()

/**
 * Puts an intercept layer between the window and its content; a swipe that starts at either screen edge
 * and travels TRIGGER_DP calls [callBack]. The layer is used whether or not the content scrolls.
 */
fun Activity.registerSlideBack(haveScroll: Boolean, callBack: () -> Unit) {
    val decor = window.decorView as ViewGroup
    val content = decor.getChildAt(0) ?: return
    val density = resources.displayMetrics.density
    val edge = EDGE_DP * density
    val layer = SlideBackInterceptLayout(this).withSideSlideLength(edge)
    decor.removeView(content)
    layer.addView(content)
    decor.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    var downX = 0f
    layer.setOnTouchListener { v, ev ->
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downX <= edge || downX >= v.width - edge
            }
            MotionEvent.ACTION_UP -> {
                if (abs(ev.rawX - downX) >= TRIGGER_DP * density) callBack()
                true
            }
            else -> true
        }
    }
    layers[this] = layer
}

fun Activity.unregisterSlideBack() {
    layers.remove(this)?.setOnTouchListener(null)
}
