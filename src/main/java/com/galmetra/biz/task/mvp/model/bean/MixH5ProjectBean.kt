package com.galmetra.biz.task.mvp.model.bean

/**
 *
 * @param id String 表id
 * @param projectName String 项目名称
 * @param projectCode String 项目编号
 * @param startTime Long 开始时间
 * @param endTime Long 结束时间
 * @param imagePathList List<String>?
 * @param coverUrl String?
 * @param status String 状态
 * @param statusName String 状态名称
 * @param type String 类型
 * @param typeName String 类型名称
 * @param projectType String 项目类型
 */
data class MixH5ProjectBean(
    val id: String,
    val projectName: String,
    val projectCode: String,
    val startTime: Long,
    val endTime: Long,
    val imagePathList: List<String>? = null,
    val coverUrl: String?,
    val status: String = "",
    val statusName: String = "",
    val type: String = "",
    val typeName: String = "",
    val projectType: String = ""
)
