/*
 * Holds one app entry; every property has a default (null, false or 0), so it can be built with no
 * arguments.
 */
package com.galmetra.lib.base.bean

/**
 * A plain class, not a data class, so equals compares identity; singleSignOn and urlType cannot
 * change after construction.
 */
class MobileAppBean(var appId: String? = null, var appCode: String? = null, var appName: String? = null, var appIcon: String? = null,
                    var apkId: String? = null, var apkDownloadUrl: String? = null, var appType: String? = null,
                    var corpCode: String? = null, val singleSignOn: Boolean = false,
                    var materialInfo: Any? = null, var materialId: String? = null, var sourceType: String? = null,
                    val urlType: Int = 0)
