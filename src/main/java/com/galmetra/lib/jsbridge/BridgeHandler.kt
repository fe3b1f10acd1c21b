package com.galmetra.lib.jsbridge

/**
 * 回调方法方法，用于JavaScript调用Android方法
 */
interface BridgeHandler<E, T> {
    // E 为Android接受 js 传来的数据
    // T 为Android返回给js 的数据
    fun handler(data: E, function: CallBackFunction<T>)
}
