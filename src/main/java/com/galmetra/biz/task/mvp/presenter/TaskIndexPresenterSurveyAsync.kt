/*
 * Runs getSurveyCoroutine in the caller's scope via async, returning a Deferred so the survey list
 * loads concurrently until awaited.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.OldTaskSurveyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 异步获取调研列表
 */
internal fun TaskIndexPresenter.surveyAsync(scope: CoroutineScope): Deferred<ArrayList<OldTaskSurveyBean>> =
    scope.async {
        getSurveyCoroutine()
    }
