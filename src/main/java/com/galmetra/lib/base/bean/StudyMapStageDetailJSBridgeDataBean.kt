package com.galmetra.lib.base.bean

/**
 * 功能描述：学习地图 批次详情网页feno方法数据bean
 */
data class StudyMapStageDetailJSBridgeDataBean(
    val rmProjectId: String,
    val stageId: String,
    val process: String,
    val mobileMapTemplate: String
)
