/*
 * Immutable crash record whose nine fields are non-null strings with no defaults, so each must be
 * supplied when it is built.
 */
package com.galmetra.lib.base.bean

data class MobileCrashInfo(
        val bundleID: String,
        val corpcode: String,
        val crashInfo: String,
        val crashTime: String,
        val device: String,
        val extra: String,
        val userId: String,
        val userName: String,
        val version: String
)
