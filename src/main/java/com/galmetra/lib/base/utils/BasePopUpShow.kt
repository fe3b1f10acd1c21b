/*
 * Contract for the sign-in popup that BasePopUtil obtains from another component.
 */
package com.galmetra.lib.base.utils

/**
 * 签到弹窗：倒计时内 onNext 继续验证，超时 onFailed
 */
interface BasePopUpShow {
    fun showPopupWindow(onNext: (() -> Unit)?, onFailed: (() -> Unit)?, signType: SignType?)
}
