/*
 * Contract for the anti-cheat countdown that the course component provides.
 */
package com.galmetra.lib.base.utils

import android.content.Context

/**防作弊相关操作，拦截组件配置中的 PreventCheatIntervalUtil即可调用*/
interface PreventCheatIntervalBase {

    /**启动防作弊的倒计时*/
    fun startPreventCheatCountdown(
        context: Context,
        onRespondMethod: (()-> Boolean)? = null,
        onSuccess: (()->Unit)? = null,
        onFailed: (()->Unit)? = null
    )

    /**
     * Callers drive these from their lifecycle after starting the countdown.
     */
    fun pause()
    fun resume()
    fun destroy()
}
