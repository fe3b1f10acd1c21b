/*
 * Groups a list of Organize entries with a list of User entries.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class ManagerStructure(
    val organizeList: List<Organize>,
    val userList: List<User>
)
