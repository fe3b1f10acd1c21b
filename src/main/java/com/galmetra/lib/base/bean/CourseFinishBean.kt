/*
 * Immutable holder for an Info plus nine required string fields, none of which has a default.
 */
package com.galmetra.lib.base.bean

data class CourseFinishBean(
    val Info: Info,
    val bundleID: String,
    val corpcode: String,
    val crashTime: String,
    val device: String,
    val event: String,
    val eventId: String,
    val userId: String,
    val userName: String,
    val version: String
)
