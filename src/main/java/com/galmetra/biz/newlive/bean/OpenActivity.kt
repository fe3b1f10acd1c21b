package com.galmetra.biz.newlive.bean

/**
 * Filter for the activity list; null fields are left out of the query.
 */
data class OpenActivity(
    val includeSub: Boolean,
    val searchKey: String? = null,
    val status: String,
    val studioId: String? = null,
    val treeField: String? = null
)
