/*
 * Bundles a user id, corpCode and PelvaDorActivityInfo into one immutable value.
 */
package com.galmetra.biz.newlive.bean

import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo

data class CreateLiveParam(
    val userId: String,
    val corpCode: String,
    val openPelvaDorActivity: PelvaDorActivityInfo
)
