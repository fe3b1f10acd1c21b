/*
 * Holds a nullable image list, a start position defaulting to 0, and a save flag defaulting to
 * false.
 */
package com.galmetra.lib.base.bean

data class ViewBigPictureJSBridgeDataBean(
    val images: List<String>?,
    val position: Int = 0,
    val canSave: Boolean = false
)
