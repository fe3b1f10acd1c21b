/*
 * Delegates to the presenter's getIssuedCourseCoroutine and returns its list of study plan beans.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean

internal class GetAllTaskIssuedCourseAsync(private val presenter: TaskIndexPresenter) {
    fun run(): List<StudyPlansBean> = presenter.getIssuedCourseCoroutine()
}
