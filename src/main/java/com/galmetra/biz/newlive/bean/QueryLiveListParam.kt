/*
 * Body for getActivityList: an OpenActivity filter plus Page paging values.
 */
package com.galmetra.biz.newlive.bean

data class QueryLiveListParam(
    val openActivity: OpenActivity,
    val page: Page
)
