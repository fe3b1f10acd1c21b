/*
 * Resumes a suspended coroutine with survey data from a component call: a successful, non-empty
 * result string is read as a JSON array and each element becomes an OldTaskSurveyBean via the
 * shared Gson.
 */
package com.galmetra.biz.task.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonParser
import com.galmetra.biz.task.mvp.model.bean.OldTaskSurveyBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 调研列表回调处理
 */
class TaskIndexPresenterSurveyCallback(
    private val continuation: Continuation<Any?>
) : IComponentCallback {

    override fun onResult(cc: CC, result: CCResult) {
        val list = ArrayList<OldTaskSurveyBean>()
        if (result.isSuccess) {
            val data: String? = result.getDataItemWithNoKey("")
            if (ObjectUtils.isNotEmpty(data)) {
                for (element in JsonParser.parseString(data.toString()).asJsonArray) {
                    list.add(GsonUtils.getGson().fromJson(element, OldTaskSurveyBean::class.java))
                }
            }
        }
        // The list is passed even when the call failed, which leaves the coroutine with an empty
        // list rather than an exception.
        continuation.resume(list)
    }
}
