/*
 * Holds four integer counts of incomplete items, one for each category field.
 */
package com.galmetra.biz.task.mvp.model.bean

data class UnCompleteCountMapBean(
    val PLAN_COURSE: Int,
    val TAM_ACTIVITY: Int,
    val TMS_PROJECT: Int,
    val QLF_PROJECT: Int
)
