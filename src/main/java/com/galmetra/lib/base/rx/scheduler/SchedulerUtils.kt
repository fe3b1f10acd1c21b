/*
 * Provides a transformer for compose() that subscribes upstream on the IO scheduler and delivers
 * downstream events on the Android main thread.
 */
package com.galmetra.lib.base.rx.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerUtils {
    /**
     * 在 IO 线程请求，在主线程回调
     */
    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
