/*
 * Filter nested as openActivity in QueryLiveListParam; its optional fields default to null.
 */
package com.galmetra.biz.newlive.bean

data class OpenActivity(
    val studioUnlimited: Boolean,
    val keyWord: String? = null,
    val queryStudioCondition: String,
    val studioId: String? = null,
    val categoryId: String? = null
)
