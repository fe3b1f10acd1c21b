/*
 * Delegates to the presenter's getOptionalCourseCoroutine and returns its OldTaskCourseBean list
 * unchanged.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.OldTaskCourseBean

internal class GetAllTaskOptionalCourseAsync(private val presenter: TaskIndexPresenter) {
    fun run(): List<OldTaskCourseBean> = presenter.getOptionalCourseCoroutine()
}
