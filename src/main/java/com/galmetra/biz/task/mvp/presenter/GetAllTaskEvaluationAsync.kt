/*
 * Fetches evaluation beans by delegating to the presenter's getEvaluationCoroutine and returning
 * its list unchanged.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.OldTaskEvaluationBean

internal class GetAllTaskEvaluationAsync(private val presenter: TaskIndexPresenter) {
    fun run(): List<OldTaskEvaluationBean> = presenter.getEvaluationCoroutine()
}
