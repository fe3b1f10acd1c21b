/*
 * Watches device tilt and, while system auto-rotate is on and onOrientationChangeAllowed returns
 * true, hands orientation back to the system whenever the angle snaps to a new quarter. When
 * turning is disallowed, it restores the orientation the activity had when this listener was
 * built. Callbacks arrive only while the inherited listener is enabled.
 */
package com.galmetra.lib.base.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

class OrientationDetectorUtils(private val act: Activity) : OrientationEventListener(act) {
    /**
     * Captured once, at construction.
     */
    private val originalScreenOrientation = act.requestedOrientation
    private var mOrientation = -1

    var onOrientationChangeAllowed: () -> Boolean = {
        true
    }

    override fun onOrientationChanged(orientation: Int) {
        if (act.isFinishing) {
            return
        }
        try {
            // If the setting is missing, the exception is printed and processing goes on as if
            // auto-rotate were on.
            if (Settings.System.getInt(act.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0) {
                //非自动旋转时直接忽略
                return
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        val oldOrientation = mOrientation
        if (orientation == ORIENTATION_UNKNOWN) {
            // Reset to -1 so the next known angle always counts as a change.
            mOrientation = -1
            return
        }
        val turnAllowed = onOrientationChangeAllowed()
        if (!turnAllowed) {
            if (originalScreenOrientation != act.requestedOrientation) {
                act.requestedOrientation = originalScreenOrientation
            }
            return
        }
        // 351 to 359 and 0 to 9 snap to 0, and each ±9 window snaps to 90, 180 or 270; angles
        // between windows, e.g. 45, keep the previous value and trigger nothing.
        if (orientation <= 350 && orientation >= 10) {
            if (orientation in 81..99) {
                mOrientation = 90
            } else if (orientation in 171..189) {
                mOrientation = 180
            } else if (orientation in 261..279) {
                mOrientation = 270
            }
        } else {
            mOrientation = 0
        }
        if (oldOrientation != mOrientation) {
            //角度发生改变时交由系统决定屏幕方向
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
