/*
 * Keeps a nullable view reference and collects Rx subscriptions, so detaching both drops the view
 * and cancels pending work.
 */
package com.galmetra.lib.base.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BasePresenter<T : IBaseView> : IPresenter<T> {

    var mRootView: T? = null
        private set

    private val compositeDisposable = CompositeDisposable()

    override fun attachView(mRootView: T) {
        this.mRootView = mRootView
    }

    /**
     * 解绑时取消所有未完成的请求
     */
    override fun detachView() {
        mRootView = null
        if (!compositeDisposable.isDisposed) {
            // clear disposes the current subscriptions but keeps the container usable, so the
            // presenter can be attached again and add new ones.
            compositeDisposable.clear()
        }
    }

    private val isViewAttached: Boolean
        get() = mRootView != null

    fun checkViewAttached() {
        // Throws when no view is attached, that is before attachView or after detachView.
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private class MvpViewNotAttachedException internal constructor() :
        RuntimeException("Please call IPresenter.attachView(IBaseView) before requesting data to the IPresenter")
}
