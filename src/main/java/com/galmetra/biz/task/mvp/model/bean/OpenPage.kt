package com.galmetra.biz.task.mvp.model.bean

/**
 *
 * 描述：分页实体类
 */
data class OpenPage<T>(
    //--1.1 输入分页字段
    var pageNo: Int = 1,    //页码
    var pageSize: Int = 10,    //每页条数
    var autoCount: Boolean = true,    //是否统计总数
    var autoPaging: Boolean = true,    //是否自动分页
    //--1.2 output 输出分页字段
    var rows: List<T>? = mutableListOf(),    //查询结果集
    var total: Long = 0,    //总数
    var hasNext: Boolean = false,    //是否有下一页
    var hasPre: Boolean = false,    //是否有上一页
    var prePage: Int? = null,    //上一页
    var nextPage: Int? = null,    //下一页
    //--1.3 分页属性
    var sortOrder: String? = null,    //排序方向
    var totalPages: Int? = null,    //总页数
    var first: Int? = null
)
