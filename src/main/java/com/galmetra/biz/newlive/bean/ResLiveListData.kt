/*
 * Holds one page of Row results together with the paging and sort state that came with it.
 */
package com.galmetra.biz.newlive.bean

data class ResLiveListData(
    val autoCount: Boolean,
    val autoPaging: Boolean,
    val first: Int,
    val hasNext: Boolean,
    val hasPre: Boolean,
    val nextPage: Int,
    val pageNo: Int,
    val pageSize: Int,
    val prePage: Int,
    val rows: List<Row>,
    val sortName: String,
    val sortOrder: String,
    val total: Int,
    val totalPages: Int
)
