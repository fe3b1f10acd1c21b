/*
 * Holds query options: getWay is required and mutable, and courseStatus defaults to null when
 * omitted.
 */
package com.galmetra.biz.course.mvp.model.bean

data class QueryCondition(
    var getWay: String,
    var courseStatus: String? = null
)
