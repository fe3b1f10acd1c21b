package com.galmetra.biz.task.mvp.presenter

import io.reactivex.rxjava3.functions.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes with everything collected once the observable completes
internal class Await4ObservableSubscribeAction<T>(private val continuation: Continuation<List<T>>, private val list: MutableList<T>) : Action {
    /**
     * Called on completion, so the list holds every item the consumer added.
     */
    override fun run() {
        continuation.resume(list)
    }
}
