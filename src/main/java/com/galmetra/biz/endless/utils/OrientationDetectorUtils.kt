/*
 * Listens to device tilt and, when the angle settles into a different quarter-turn band, asks for
 * an unspecified orientation so the system can rotate the activity again. Readings are ignored
 * while the activity is finishing or auto-rotate is switched off.
 */
package com.galmetra.biz.endless.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

class OrientationDetectorUtils(private val act: Activity) : OrientationEventListener(act) {

    /**
     * Last snapped angle, one of 0, 90, 180 or 270, or -1 (same as ORIENTATION_UNKNOWN) before any
     * reading lands in a band.
     */
    private var mOrientation = -1

    override fun onOrientationChanged(orientation: Int) {
        if (act.isFinishing) {
            return
        }
        try {
            if (Settings.System.getInt(act.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0) {
                return
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        val orientatione = mOrientation
        if (ORIENTATION_UNKNOWN == orientation) {
            mOrientation = ORIENTATION_UNKNOWN
            return
        }
        // Readings within about ten degrees of a quarter turn snap to it; a reading between bands,
        // such as 45, keeps the previous value and so triggers nothing.
        if (orientation > 350 || orientation < 10) {
            mOrientation = 0
        } else if (81 <= orientation && 99 >= orientation) {
            mOrientation = 90
        } else if (171 <= orientation && 189 >= orientation) {
            mOrientation = 180
        } else if (261 <= orientation && 279 >= orientation) {
            mOrientation = 270
        }
        if (orientatione != mOrientation) {
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

}
