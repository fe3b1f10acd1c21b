/*
 * Declares the callback Android uses to hand results to JavaScript. getClassType reports the T
 * declared directly by the implementing class, found by typeArgumentOf among that class's generic
 * interfaces, or Any when none matches.
 */
package com.galmetra.lib.jsbridge

/**
 * Android给JavaScript提供的回调方法
 */
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface CallBackFunction<out T>{
    fun onCallBack(data: @UnsafeVariance T?)

    /**
     * 回调数据的类型（实现类声明的 T），用于把页面回传的 JSON 转成该类型
     */
    fun getClassType(): Type = typeArgumentOf(this, CallBackFunction::class.java)
}

/**
 * 实现类在 [generic] 上声明的第一个类型参数；取不到时为 Any
 */
internal fun typeArgumentOf(impl: Any, generic: Class<*>): Type {
    impl.javaClass.genericInterfaces.forEach {
        if (it is ParameterizedType && it.rawType == generic) return it.actualTypeArguments[0]
    }
    return Any::class.java
}
