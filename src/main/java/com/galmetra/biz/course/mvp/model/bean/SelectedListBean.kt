/*
 * Describes one category setting with its recommend flag and an Int display order.
 */
package com.galmetra.biz.course.mvp.model.bean

data class SelectedListBean(
    val recommend: Boolean,
    val settingId: String,
    val categoryId: String,
    val showOrder: Int,
    val categoryName: String
)
