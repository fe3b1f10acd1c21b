package com.galmetra.biz.login.mvp.model.bean

/**
 * 加载更新信息
 */
data class RequestLoadInfoBean(val platform: String,
                               val app: String,
                               val accountId: String?,
                               val appCodes: List<String>)
