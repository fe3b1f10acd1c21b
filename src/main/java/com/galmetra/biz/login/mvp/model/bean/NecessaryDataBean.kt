package com.galmetra.biz.login.mvp.model.bean

import com.galmetra.lib.base.bean.AppBaseInfoBean

/**
 * 必要数据Bean.
 */
data class NecessaryDataBean(
        //App基础信息
        var appBaseInfo: AppBaseInfoBean? = null,
        //广告图片地址
        var adImageUrl: String = "",
        //广告内容地址
        var adContentUrl: String = "",
        //广告内容标题
        var adContentTitle: String = ""
)
