/*
 * Lets the host screen push a search keyword into each course page.
 */
package com.galmetra.biz.course.ui

/**
 * 我的课程各页签：按搜索关键词刷新列表
 */
interface UpdateRecyclerViewList {
    fun hideRadioGroup()

    fun updateRecyclerViewListAndVisibleOfRadioGroup(keyword: String)
}
