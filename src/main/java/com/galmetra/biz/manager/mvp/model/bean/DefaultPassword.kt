/*
 * Holds a password string together with a Boolean flag named defaultPwd.
 */
package com.galmetra.biz.manager.mvp.model.bean

data class DefaultPassword(
    val useDrefPwd: String,
    val defaultPwd: Boolean
)
