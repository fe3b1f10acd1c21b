/*
 * Holds one page of a paged list: page number, size and sort settings, plus returned rows, total
 * count and next/previous page flags. Defaults give page 1 of size 10 with empty rows.
 */
package com.galmetra.biz.community.mvp.model.bean

data class OpenPage<T>(
    var pageNo: Int = 1,
    var sortName: String?= null,
    var pageSize: Int = 10,
    var autoCount: Boolean = true,
    var autoPaging: Boolean = true,
    var rows: List<T>? = ArrayList(),
    var total:Long = 0,
    var hasNext: Boolean = false,
    var hasPre: Boolean = false,
    var prePage: Int? = null,
    var nextPage: Int? = null,
    var sortOrder: String? = null,
    var totalPages: Int? = null,
    var first: Int? = null
)
