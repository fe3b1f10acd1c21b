package com.galmetra.lib.jsbridge

import java.lang.reflect.Type

/**
 * 回调方法方法，用于JavaScript调用Android方法
 */
interface BridgeHandler<E, T> {
    // E 为Android接受 js 传来的数据
    // T 为Android返回给js 的数据
    fun handler(data: E?, function: CallBackFunction<T>)

    /**
     * 页面传来数据的类型（实现类声明的 E）
     */
    fun getClassType(): Type = typeArgumentOf(this, BridgeHandler::class.java)
}
