/*
 * Delegates to the presenter's getMixH5Coroutine and returns the MixH5ProjectBean list it gives.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.MixH5ProjectBean

internal class GetAllTaskMixH5Async(private val presenter: TaskIndexPresenter) {
    fun run(): List<MixH5ProjectBean> = presenter.getMixH5Coroutine()
}
