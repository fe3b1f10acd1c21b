package com.galmetra.biz.community.mvp.model.bean

import java.io.Serializable

/**
 * @data 发布workmate请求值
 * @param content workmate中的内容
 * @param referId 相关人的ID
 * @param publishType workmate的工作社，生活圈 类型
 */
data class SendColleagueBean(var content: String?,
                             var referId: String?,
                             var publishType: String?,
                             //发布短视频时对应的是视频属性id----storefileId 否则不传
                             var storefileId: String? = null) : Serializable
