/*
 * Appends each emitted response's bizResult items to the given list; a null response or a null
 * bizResult throws NullPointerException.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.lib.base.net.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

internal class Await4ObservableSubscribeConsumer<T>(private val list: MutableList<T>): Consumer<BaseResponse<List<T>?>> {
    override fun accept(it: BaseResponse<List<T>?>?) {
        list.addAll(it?.bizResult!!)
    }
}
