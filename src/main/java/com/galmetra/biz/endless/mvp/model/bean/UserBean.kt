/*
 * Holds one user's face image URL, organisation name, id and name, all optional, and is
 * Serializable so it can travel whole.
 */
package com.galmetra.biz.endless.mvp.model.bean

import java.io.Serializable

data class UserBean (
    var faceUrl: String? = null,
    var organizeName: String? = null,
    var userId: String? = null,
    var userName: String? = null)  : Serializable
