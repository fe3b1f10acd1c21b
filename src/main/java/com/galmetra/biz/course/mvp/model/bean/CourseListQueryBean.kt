/*
 * Holds a course list query: paging and sort settings, a category and terminal condition, optional
 * keywords and a type string, with named constants for type values.
 */
package com.galmetra.biz.course.mvp.model.bean

data class CourseListQueryBean(
    val openPage: OpenPage,
    val queryCondition: QueryCondition,
    val keywords: String? = "",
    val type: String = ""
) {

    data class OpenPage(
        val sortName: String,
        val autoPaging: String? = "true",
        val pageNo: Int,
        val pageSize: Int
    )

    data class QueryCondition(
        var categoryId: String = "",
        var terminal: String = "ANDROIDPHONE",
    )

    companion object {
        const val TYPE_HOT = "hot"
        const val TYPE_EXCELLENT = "excellent"
        const val TYPE_LATEST = "latest"
    }
}
