/*
 * Bridges a component callback into a coroutine: the result is turned into a list of
 * OldTaskStudyMapBean, each parsed from one element of a JSON array string, and passed to the
 * waiting Continuation.
 */
package com.galmetra.biz.task.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonParser
import com.galmetra.biz.task.mvp.model.bean.OldTaskStudyMapBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 学习地图列表回调处理
 */
class TaskIndexPresenterStudyMapCallback(
    private val continuation: Continuation<Any?>
) : IComponentCallback {

    override fun onResult(cc: CC, result: CCResult) {
        val list = ArrayList<OldTaskStudyMapBean>()
        if (result.isSuccess) {
            val data: String? = result.getDataItemWithNoKey("")
            if (ObjectUtils.isNotEmpty(data)) {
                for (element in JsonParser.parseString(data.toString()).asJsonArray) {
                    list.add(GsonUtils.getGson().fromJson(element, OldTaskStudyMapBean::class.java))
                }
            }
        }
        // Resumes even after a failed or empty result, so the waiting coroutine gets an empty list
        // instead of an error.
        continuation.resume(list)
    }
}
