package com.galmetra.android.defaults.map.domain

/**
 *
 * @description
 * 项目详情接口数据
 */
data class MapBaseInfoBean(
    val projectStatus: String,
    val needBuyMap: Boolean,
    val projectName: String,
    val mobileMapTemplate: String,
    val projectId:String
)
