package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.TaskIndexModel

/**
 * TaskIndex Model（每个 Presenter 实例各自持有一个懒加载的 Model）
 */
internal fun taskIndexModelLazy(): Lazy<TaskIndexModel> = lazy {
    // Created on first access only, so a presenter that never loads data never builds a model.
    TaskIndexModel()
}
