/*
 * Delegates to the presenter's getStudyMapCoroutine and returns the study map bean list it
 * produces.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.OldTaskStudyMapBean

internal class GetAllTaskStudyMapAsync(private val presenter: TaskIndexPresenter) {
    fun run(): List<OldTaskStudyMapBean> = presenter.getStudyMapCoroutine()
}
