/*
 * Wraps a user list that Gson fills from the JSON key "rows"; the list is null if that key is
 * missing.
 */
package com.galmetra.biz.endless.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class UserListBean(
    @SerializedName("rows")
    val userList: List<UserBean>?
)
