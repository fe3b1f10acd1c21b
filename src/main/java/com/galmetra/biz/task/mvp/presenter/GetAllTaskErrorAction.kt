/*
 * Shows the exception's handled message on the presenter's view, and does nothing while that view
 * is null.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.lib.base.net.exception.ExceptionHandle

internal class GetAllTaskErrorAction(private val presenter: TaskIndexPresenter, private val e: Exception) {
    fun run() = presenter.mRootView?.showMessage(ExceptionHandle.handleMessage(e))
}
