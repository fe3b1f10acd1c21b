/*
 * Pairs a category id with its name, without the setting fields SelectedListBean carries.
 */
package com.galmetra.biz.course.mvp.model.bean

data class UnselectedListBean(
    val categoryId: String,
    val categoryName: String
)
