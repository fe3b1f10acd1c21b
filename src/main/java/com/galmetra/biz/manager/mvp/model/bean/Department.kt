/*
 * Pairs a required department ID with a name that may be null.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class Department(
    val departmentName: String?,
    val departmentId: String
)
