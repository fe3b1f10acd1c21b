/*
 * Appends a fixed cookie flag parameter to the base page URL.
 */
package com.galmetra.biz.web.ui

/**
 * 年终账单专属Web页面
 */
open class AnnualBill2019WebActivity : TbcWebActivity() {
    override fun formatWebUrl() = super.formatWebUrl() + "&__LUO__UP__COOKIE__=true"
}
