/*
 * Combines a keyword, paging and an organize ID; every property can be reassigned.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class SearchParam(
    var selKeyword: String,
    var pageInfo: PageInfo,
    var organizeId: String
)
