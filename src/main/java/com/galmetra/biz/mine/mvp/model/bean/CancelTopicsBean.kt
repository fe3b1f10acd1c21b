/*
 * Request body listing expression ids, with type defaulting to COLLECT.
 */
package com.galmetra.biz.mine.mvp.model.bean

data class CancelTopicsBean(
    val expressIds:List<String>,
    val type:String="COLLECT"
)
