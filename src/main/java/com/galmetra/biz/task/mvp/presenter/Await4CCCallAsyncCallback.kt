/*
 * Bridges an asynchronous CC component call to a coroutine by parsing the returned JSON array text
 * into untyped items and resuming the caller with them.
 */
package com.galmetra.biz.task.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponentCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonParser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Parses the CC result's JSON array and resumes with the items (empty on failure or no data)
internal class Await4CCCallAsyncCallback(private val continuation: Continuation<List<Any>>) : IComponentCallback {
    override fun onResult(cc: CC?, result: CCResult) {
        val list = mutableListOf<Any>()
        if (result.isSuccess) {
            val data = result.getDataItemWithNoKey("")
            if (ObjectUtils.isNotEmpty(data)) {
                val jsonArray = JsonParser.parseString(data).asJsonArray
                for (item in jsonArray) {
                    // Under Gson's default mapping, an element such as {"id":1} becomes a map
                    // holding 1.0.
                    list.add(GsonUtils.getGson().fromJson(item, Any::class.java))
                }
            }
        }
        // This also runs for failed calls, which hand back the empty list.
        continuation.resume(list)
    }
}
