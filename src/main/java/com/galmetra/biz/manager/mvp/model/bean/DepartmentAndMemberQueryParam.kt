/*
 * Bundles paging with a query type defaulting to "USER" and an optional organize ID.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class DepartmentAndMemberQueryParam(
    val pageInfo: PageInfo,
    val queryType: String? = "USER",
    val organizeId: String? = null
)
