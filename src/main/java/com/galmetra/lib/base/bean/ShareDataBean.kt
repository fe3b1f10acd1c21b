package com.galmetra.lib.base.bean

/**
 * 功能描述：分享数据bean
 */
data class ShareDataBean(
    val socialType: Int = 0,
    val type: Int = 0,
    val image: String,
    val title: String,
    val desc: String,
    val detailUrl: String? = null,
    val tbcResId: String? = null,
    val tbcResType: String? = null,
    val miniProgramPath: String? = null,
    val miniProgramUserName: String? = null,
)
