/*
 * Groups app entries under a category name with an integer sort value.
 */
package com.galmetra.lib.base.bean

data class MobileCategoryAppBean(
        val categoryName: String,
        val csmMobileApps:List<MobileAppBean>,
        val sort: Int
)
