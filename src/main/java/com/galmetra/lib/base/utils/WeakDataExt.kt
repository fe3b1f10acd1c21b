/*
 * Passes values between callers by key through a global map of weak references, so the map itself
 * never keeps a value alive.
 */
package com.galmetra.lib.base.utils

import java.lang.ref.WeakReference

const val KEY_EXAM_OR_EXER_PAPER_INFO_DATA = "exam_or_exer_paper_info_data"
const val KEY_EXER_SUBMIT_RESULT_DATA = "exer_submit_result_data"

private val weakDataMap = HashMap<String, WeakReference<Any?>>()

fun putWeakData(key: String, value: Any?) {
    weakDataMap[key] = WeakReference(value)
}

fun getWeakData(key: String?, defaultValue: Any? = null): Any? {
    return try {
        // Missing keys and null or collected values all return defaultValue.
        weakDataMap[key]?.get() ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}
