/*
 * Mutable courseId and scoId pair; both default to null when absent.
 */
package com.galmetra.lib.base.bean

data class PlayScoJSBridgeDataBean(var courseId: String? = null,
                                   var scoId: String? = null)
