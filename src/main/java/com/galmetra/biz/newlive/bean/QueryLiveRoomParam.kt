/*
 * Bundles an OpenStudio and a Page into one immutable parameter value.
 */
package com.galmetra.biz.newlive.bean

data class QueryLiveRoomParam(
    val openStudio: OpenStudio,
    val page: Page
)
