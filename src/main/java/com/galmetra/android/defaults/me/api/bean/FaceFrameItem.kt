/*
 * One face frame entry, where isClickable is mutable and defaults to true.
 */
package com.galmetra.android.defaults.me.api.bean

data class FaceFrameItem(
    val id: String,
    val name: String,
    val url: String,
    var isClickable: Boolean = true
)
