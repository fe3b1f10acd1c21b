package com.galmetra.biz.home.ui

import com.galmetra.lib.base.utils.WebUrlUtils

/**
 * 首页常量
 */
object Constant {
    /** 首页网页地址 */
    val WEB_URL: String
        get() = WebUrlUtils.appendURLParam(WebUrlUtils.getIndexPageURL("appHome"))
}
