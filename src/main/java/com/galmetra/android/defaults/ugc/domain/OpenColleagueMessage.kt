package com.galmetra.android.defaults.ugc.domain

/**
 * 转发共享动态消息 动态修改
 */
data class OpenColleagueMessage @JvmOverloads constructor(
    //动态内容
    var content:String?,
    //消息ID
    var messageId:String?,
    //1登录人可见
    var publishType:String?,
    var imColleagueShare: ImColleagueShare?=null,
    //快传文件Id
    var storefileId:String?=null,
    //关联ID
    var referId:String?=null
)
