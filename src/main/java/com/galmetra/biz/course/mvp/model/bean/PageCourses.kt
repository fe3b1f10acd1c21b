/*
 * Holds one page of rows of any type, which may be null, with its page number.
 */
package com.galmetra.biz.course.mvp.model.bean

data class PageCourses<T>(
    val pageNo: Int,
    val rows: List<T>?
)
