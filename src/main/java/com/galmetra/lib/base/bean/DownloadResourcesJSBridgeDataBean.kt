/*
 * Holds an integer type that defaults to zero, and an optional resId that may be null.
 */
package com.galmetra.lib.base.bean

data class DownloadResourcesJSBridgeDataBean(val type: Int = 0, val resId: String? = null)
