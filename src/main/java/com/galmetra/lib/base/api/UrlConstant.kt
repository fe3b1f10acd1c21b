/*
 * Holds the hosts, declared as var so they can be reassigned at runtime, plus a path prefix.
 */
package com.galmetra.lib.base.api

object UrlConstant {
    var BASE_URL = "https://v4.learning.example"
    var WEB_BASE_URL = "https://v4.learning.example"

    const val BIZ_OIM = "/biz-oim/"
}
