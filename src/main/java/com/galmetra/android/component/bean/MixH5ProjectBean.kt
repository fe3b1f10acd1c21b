/*
 * Immutable mixed H5 project record; its status, type and projectType fields default to empty
 * strings and imagePathList to null when omitted.
 */
package com.galmetra.android.component.bean

data class MixH5ProjectBean(
    val id: String,
    val projectName: String,
    val projectCode: String,
    val startTime: Long,
    val endTime: Long,
    val imagePathList: List<String>? = null,
    val coverUrl: String?,
    val status: String = "",
    val statusName: String = "",
    val type: String = "",
    val typeName: String = "",
    val projectType: String = ""
)
