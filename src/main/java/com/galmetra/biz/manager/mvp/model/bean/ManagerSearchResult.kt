/*
 * Wraps the list of ManagerSearchResultItem entries returned as one search result.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class ManagerSearchResult(
    val dataList: List<ManagerSearchResultItem>
)
