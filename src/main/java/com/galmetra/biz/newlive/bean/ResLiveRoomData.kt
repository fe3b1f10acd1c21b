/*
 * Holds one page of RowRoom results with paging and sort state; its fields match ResLiveListData
 * except the row type.
 */
package com.galmetra.biz.newlive.bean

data class ResLiveRoomData(
    val autoCount: Boolean,
    val autoPaging: Boolean,
    val first: Int,
    val hasNext: Boolean,
    val hasPre: Boolean,
    val nextPage: Int,
    val pageNo: Int,
    val pageSize: Int,
    val prePage: Int,
    val rows: List<RowRoom>,
    val sortName: String,
    val sortOrder: String,
    val total: Int,
    val totalPages: Int
)
