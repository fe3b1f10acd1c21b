package com.galmetra.biz.login.mvp.model.bean

/**
 * 微信登录成功返回的Bean类
 * openid	普通用户的标识，对当前开发者帐号唯一
 */
data class WeChatUserInfoBean(
        val openid: String,
        val nickname: String,
        val headImgUrl: String,
        val unionId: String
)
