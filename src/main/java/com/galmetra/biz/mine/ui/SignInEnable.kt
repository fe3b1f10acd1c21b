/*
 * Returns the sign flag from the global cloud settings, reading it again on each call.
 */
package com.galmetra.biz.mine.ui

import com.galmetra.lib.base.GlobalData

object SignInEnable : () -> Boolean {
    override fun invoke(): Boolean {
        return GlobalData.getInstance().cloudSetting.sign
    }
}
