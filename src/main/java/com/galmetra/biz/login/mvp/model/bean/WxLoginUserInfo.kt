/*
 * WeChat login user profile: the openid and unionid, nickname, avatar URL, sex, location and an
 * optional privilege list.
 */
package com.galmetra.biz.login.mvp.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WxLoginUserInfo(
        var openid: String,
        var unionid: String,
        //微信昵称
        var nickname: String,
        //微信头像
        var headimgurl: String,
        //性别
        var sex: Int = 0,
        var province: String? = null,
        var city: String? = null,
        var country: String? = null,
        var privilege: MutableList<String>? = null //用户特权信息
) : Parcelable
