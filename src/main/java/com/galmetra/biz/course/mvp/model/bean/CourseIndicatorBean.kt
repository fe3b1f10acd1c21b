/*
 * Pairs a category id with its name, both defaulting to empty strings, and is Serializable.
 */
package com.galmetra.biz.course.mvp.model.bean

import java.io.Serializable

data class CourseIndicatorBean(
        var categoryId: String = "",
        var categoryName: String = "") : Serializable
