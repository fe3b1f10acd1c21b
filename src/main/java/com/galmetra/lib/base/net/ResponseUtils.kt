/*
 * Rx transformers that unwrap BaseResponse streams: a SUCCESS code emits the payload, and any
 * other code fails the stream with an ApiException carrying msg, code and verifyCode.
 */
package com.galmetra.lib.base.net

import com.galmetra.lib.base.net.exception.ApiException
import com.galmetra.lib.base.net.exception.StateCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

object ResponseUtils {
    /**
     *  处理后台返回错误问题
     */
    fun <T> handleResult(): ObservableTransformer<BaseResponse<T>, T> {
        // flatMap turns each response into one item or an error, so the first failing response
        // terminates the stream.
        return ObservableTransformer { upstream ->
            upstream.flatMap { response ->
                if (StateCode.SUCCESS == response.code) {
                    Observable.just(response.bizResult)
                } else {
                    Observable.error(ApiException(response.msg, response.code, response.verifyCode))
                }
            }
        }
    }

    /**
     * Wrapping in BizResultNullable lets a null bizResult be emitted, since RxJava 3
     * Observable.just rejects null items.
     */
    fun <T> handleResultNullable(): ObservableTransformer<BaseResponse<T>, BizResultNullable<T>> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { response ->
                if (StateCode.SUCCESS == response.code) {
                    Observable.just(BizResultNullable(response.bizResult))
                } else {
                    Observable.error(ApiException(response.msg, response.code, response.verifyCode))
                }
            }
        }
    }
}
