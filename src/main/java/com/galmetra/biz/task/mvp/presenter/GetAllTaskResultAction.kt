/*
 * Passes the collected task modules to the presenter's view through getAllTaskResult, and skips
 * this when the view is null.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean

internal class GetAllTaskResultAction(private val presenter: TaskIndexPresenter, private val taskModuleList: List<TaskModuleBean>) {
    fun run() = presenter.mRootView?.getAllTaskResult(taskModuleList)
}
