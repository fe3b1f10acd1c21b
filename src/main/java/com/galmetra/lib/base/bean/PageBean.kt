/*
 * With defaults, PageBean().toMap() gives pageNo 1 and pageSize 10 as request parameters.
 */
package com.galmetra.lib.base.bean

/**
 * 分页参数，列表结果 Bean 继承其分页字段
 */
open class PageBean(var pageNo: Int = 1, var pageSize: Int = 10) {
    fun toMap(): MutableMap<String, Any> = mutableMapOf("pageNo" to pageNo, "pageSize" to pageSize)
}
