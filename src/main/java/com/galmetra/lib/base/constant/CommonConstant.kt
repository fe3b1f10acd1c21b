/*
 * Holds a debug switch read from SP, app storage paths and device description strings.
 */
package com.galmetra.lib.base.constant

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.galmetra.lib.base.utils.TbcSPUtils

object CommonConstant {
    /**
     * 调试模式，由调试页写入 SP "debug_mode"
     */
    val debugMode: Boolean
        /**
         * Read from SP on every access, so a change takes effect without a restart.
         */
        @JvmName("debugModeValue") get() = TbcSPUtils.getSP().getBoolean(TbcSPUtils.Constant.DEBUG_MODE, false)

    @JvmStatic
    fun getDebugMode(): Boolean = debugMode

    /**
     * 仅在调试模式下执行日志输出
     */
    fun switchPrintLog(print: () -> Unit) {
        // When debug mode is off the lambda is never invoked, so building the log text costs
        // nothing.
        if (debugMode) print()
    }

    /**
     * 应用文件目录，以"/"结尾
     */
    val TBC_DIR: String
        get() = (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath + "/tbc/"
    /**
     * Paths are recomputed on each access and fall back to the internal files directory when
     * external storage is unavailable.
     */
    val TBC_IMG_DIR: String
        get() = TBC_DIR + "img/"
    val TBC_SVIDEO_DIR: String
        get() = TBC_DIR + "svideo/"
    val TBC_ENDLESS_DIR: String
        get() = TBC_DIR + "endless/"

    /**
     * Computed once, when the object is first used.
     */
    val DEVICE_INFO: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    val OS_VERSION: String = "Android ${Build.VERSION.RELEASE}"

    /**
     * 保利威直播账号（占位）
     */
    const val POLYV_USER_ID = "YOUR_POLYV_USER_ID"
    const val POLYV_APP_ID = "YOUR_POLYV_APP_ID"
    const val POLYV_APP_SECRET = "YOUR_POLYV_APP_SECRET"
}
