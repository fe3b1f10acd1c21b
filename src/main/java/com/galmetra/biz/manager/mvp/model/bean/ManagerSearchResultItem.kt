/*
 * Describes one search result entry with its organize and position fields; only userName and
 * loginName can be reassigned.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class ManagerSearchResultItem(
    val accountStatus: String,
    val employeeCode: String,
    val faceUrl: String,
    val organizeId: String,
    val organizeName: String,
    val positionId: String,
    val positionName: String,
    val userId: String,
    var userName: String,
    var loginName: String
)
