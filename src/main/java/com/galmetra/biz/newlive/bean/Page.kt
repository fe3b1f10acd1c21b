/*
 * Paging values; pageNo can change in place, while pageSize is fixed once built.
 */
package com.galmetra.biz.newlive.bean

data class Page(
    var pageNo: Int,
    val pageSize: Int
)
