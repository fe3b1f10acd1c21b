/*
 * Mutable holder for a selection flag that defaults to false, and a courseId that defaults to
 * empty.
 */
package com.galmetra.lib.base.bean

data class EnterTinyCourseJSBridgeDataBean(
        var isSelected: Boolean = false,
        var courseId: String = ""
)
