/*
 * Guards orientation changes for translucent or floating activities on API level O. One method
 * reports whether setting an orientation is allowed. The other clears the orientation already
 * stored in the activity's info. Both use the same theme check.
 */
package com.galmetra.lib.base.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

object ActivityUtils {
    /**
     * Android 8.0 上透明/浮动窗口的页面设置方向会崩溃
     */
    @JvmStatic
    fun canSetRequestedOrientation(activity: Activity): Boolean =
        !(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity))

    /**
     * Android 8.0 上透明页面改为不指定方向，避免系统抛异常
     */
    @JvmStatic
    fun fixOrientationBugWhenOreo(activity: Activity) {
        // On any other API level, or for an opaque window, this returns early and leaves the
        // orientation untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) return
        try {
            // Reaches the hidden mActivityInfo field by reflection. Any failure is printed and
            // ignored.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isTranslucentOrFloating(activity: Activity): Boolean {
        // Reads the attributes in array order: index 0 is translucent and index 1 is floating. A
        // missing attribute counts as false.
        val ta: TypedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        val result = ta.getBoolean(0, false) || ta.getBoolean(1, false)
        // Recycled before returning, because TypedArray instances come from a shared pool.
        ta.recycle()
        return result
    }
}
