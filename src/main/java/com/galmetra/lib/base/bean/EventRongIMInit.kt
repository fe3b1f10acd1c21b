/*
 * Wraps a listener whose initResult callback receives a single success flag.
 */
package com.galmetra.lib.base.bean

class EventRongIMInit(val listener: InitResultListener) {
    interface InitResultListener {
        fun initResult(success: Boolean)
    }
}
