/*
 * Delegates to the presenter's getExamCoroutine and returns the exam bean list it produces.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.OldTaskExamBean

internal class GetAllTaskExamAsync(private val presenter: TaskIndexPresenter) {
    fun run(): List<OldTaskExamBean> = presenter.getExamCoroutine()
}
