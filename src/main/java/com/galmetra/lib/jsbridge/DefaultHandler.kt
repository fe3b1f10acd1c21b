/*
 * Fallback handler that ignores incoming data and always answers with a fixed string.
 */
package com.galmetra.lib.jsbridge

/**
 * 默认方法
 */
class DefaultHandler : BridgeHandler<Any?,String>{
    override fun handler(data: Any?, function: CallBackFunction<String>) {
        function.onCallBack("DefaultHandler response data");
    }
}
