package com.galmetra.android.defaults.app.core.net.ctrl;

/**
 * 返回Call的接口所用的代理，转给Retrofit生成的实现
 */
public class CallProxyHandler extends ProxyHandler {
}
