package com.galmetra.lib.jsbridge

/**
 * Android给JavaScript提供的回调方法
 */
interface CallBackFunction<out T>{
    /**
     * UnsafeVariance lets the covariant type appear as a parameter; the compiler no longer checks
     * that use.
     */
    fun onCallBack(data: @UnsafeVariance T)
}
