/*
 * Holds a page number and page size; neither is range-checked here.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class PageInfo(
    val pageNo: Int,
    val pageSize: Int
)
