/*
 * Wraps one row of the app square list as a section header, an app cell or a footer. The section
 * adapter tells these apart through isHeader and isFooter.
 */
package com.galmetra.discover.entity

import com.galmetra.discover.widget.BaseSectionHeaderFooterAdapter
import com.galmetra.lib.base.bean.MobileAppBean

/**
 * desc: 应用广场列表数据
 */
data class AppEntity(
    val headerTitle: String = "",
    val mobileAppBean: MobileAppBean? = null,
    private val isFooter:Boolean = false
) : BaseSectionHeaderFooterAdapter.SectionEntity {
    override fun isHeader(): Boolean {
        // Any non-blank title makes the row a header, even when mobileAppBean is also set.
        return !headerTitle.isBlank()
    }

    override fun isFooter(): Boolean {
        return isFooter
    }
}
