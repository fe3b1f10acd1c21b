/*
 * Immutable pair of access flags; as a data class it gets value equality, copy and componentN.
 */
package com.galmetra.lib.base.bean

data class ManagerPermissionBean(
        val accessCheck: Boolean,
        val accessRest: Boolean
)
