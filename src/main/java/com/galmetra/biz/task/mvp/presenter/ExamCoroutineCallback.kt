/*
 * Resumes a waiting coroutine with the exam beans parsed from a CC component result's JSON array;
 * a failed call or null or empty data resumes with an empty list.
 */
package com.galmetra.biz.task.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonParser
import com.galmetra.biz.task.mvp.model.bean.OldTaskExamBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ExamCoroutineCallback(private val continuation: Continuation<List<OldTaskExamBean>>) : IComponentCallback {
    override fun onResult(cc: CC?, result: CCResult) {
        val list = mutableListOf<OldTaskExamBean>()
        if (result.isSuccess) {
            val data = result.getDataItemWithNoKey("")
            if (ObjectUtils.isNotEmpty(data)) {
                val jsonArray = JsonParser.parseString(data).asJsonArray
                for (item in jsonArray) {
                    list.add(GsonUtils.getGson().fromJson(item, OldTaskExamBean::class.java))
                }
            }
        }
        // A continuation may be resumed only once, so each callback instance must handle a single
        // result.
        continuation.resume(list)
    }
}
