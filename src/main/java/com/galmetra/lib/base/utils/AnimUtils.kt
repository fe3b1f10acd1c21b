/*
 * Starts one-shot view animations: a looping vertical sweep across the parent, a fade-out that
 * ends hidden, and a short horizontal shake. Each animation starts at once, and no animator is
 * kept, so nothing here can stop them later.
 */
package com.galmetra.lib.base.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator

object AnimUtils {
    /**
     * 在父布局高度内上下往复移动（扫描线）
     */
    @JvmStatic
    fun viewAnimTranslateY(view: View) {
        // Posted so that the parent and the view are laid out before the travel distance is
        // measured.
        view.post {
            // Travel is the parent height minus the view height; for example, 600 - 4 gives 596
            // px.
            val height = ((view.parent as? ViewGroup)?.height ?: 0) - view.height
            ObjectAnimator.ofFloat(view, "translationY", 0f, height.toFloat()).apply {
                duration = 2000
                interpolator = LinearInterpolator()
                // Repeats forever and reverses at each end: 2 s down, then 2 s back up.
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
    }

    /**
     * 淡出后隐藏
     */
    @JvmStatic
    fun viewAnimFadeOut(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 1f
        // Alpha is reset to 1 after hiding, so the view shows opaque when it is next made VISIBLE.
        view.animate().alpha(0f).setDuration(1500).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }

    /**
     * 左右抖动
     */
    @JvmStatic
    fun viewAnimShake(view: View) {
        ObjectAnimator.ofFloat(view, "translationX", 0f, 20f).apply {
            duration = 500
            // CycleInterpolator(3) runs three sine cycles, so the view swings between -20 and +20
            // px and ends back at 0.
            interpolator = CycleInterpolator(3f)
            start()
        }
    }
}
