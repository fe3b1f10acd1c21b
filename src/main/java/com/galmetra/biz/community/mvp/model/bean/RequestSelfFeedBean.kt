/*
 * Pairs a ColleagueComment filter with paging over rows of that type.
 */
package com.galmetra.biz.community.mvp.model.bean

data class RequestSelfFeedBean(
    val queryCondition: ColleagueComment,
    val openPage: OpenPage<ColleagueComment>
)
