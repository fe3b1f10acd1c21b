/*
 * A single click throttle shared by every caller.
 */
package com.galmetra.lib.base.utils

object FastClickUtil {
    private const val MIN_CLICK_DELAY_TIME = 800L
    /**
     * Updated only on accepted clicks, so clicks at t, t+500 and t+900 ms return false, true,
     * false.
     */
    private var lastClickTime = 0L

    /**
     * 两次点击间隔不足 800ms 视为快速点击
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < MIN_CLICK_DELAY_TIME
        if (!fast) lastClickTime = now
        return fast
    }
}
