/*
 * Shows a confirm dialog built with MaterialDialogUtils. Its confirm button exits the whole app
 * through AppUtils.exitApp, and its cancel button has no action attached.
 */
package com.galmetra.lib.base.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.galmetra.lib.base.R

object DialogUtils {
    /**
     * 退出应用确认框
     */
    @JvmStatic
    fun showAppExitDialog(context: Context) {
        MaterialDialogUtils(context)
            .message(R.string.lib_base_exit_app_tip)
            .positiveButton(R.string.lib_base_confirm) { AppUtils.exitApp() }
            .negativeButton(R.string.lib_base_cancel)
            .show()
    }
}
