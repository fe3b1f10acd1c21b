/*
 * Pairs a WorkmateCircleItem filter with paging over rows of that type.
 */
package com.galmetra.biz.community.mvp.model.bean

data class RequestHistoryBean(
    val queryCondition: WorkmateCircleItem,
    val openPage: OpenPage<WorkmateCircleItem>
)
