/*
 * Read-only BASE64, url and name strings; each must be passed explicitly, though null is allowed.
 */
package com.galmetra.lib.base.bean

data class SaveImageJSBridgeDataBean(val BASE64: String?,
                                     val url: String?,
                                     val name: String?)
