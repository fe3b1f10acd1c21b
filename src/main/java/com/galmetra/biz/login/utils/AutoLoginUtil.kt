/*
 * Records which login method should be replayed automatically. Each save sets the auto-login flag,
 * stores that method's credentials and removes the keys of the other methods, so the next
 * auto-login sees mainly one method's data.
 */
package com.galmetra.biz.login.utils

import com.galmetra.biz.login.mvp.model.bean.WxLoginUserInfo
import com.galmetra.lib.base.utils.TbcEncryptUtils
import com.galmetra.lib.base.utils.TbcSPUtils

/**
 * @description 自动登录工具类
 */
object AutoLoginUtil {

    private val spUtil by lazy { TbcSPUtils.getSP() }

    /**
     * 保存密码登录自动登录信息
     */
    fun savePasswordAutoLoginInfo(password: String) {
        spUtil.put("auto_login", true)
        spUtil.put("plaintext_password", password)
        spUtil.remove("wechat_open_id")
        spUtil.remove("wechat_union_id")
        spUtil.remove("wechat_nickname")
        spUtil.remove("wechat_head_img_url")
        spUtil.remove("phone_login_number")
        spUtil.remove("phone_login_validate_code")
    }

    /**
     * 保存微信登录自动登录信息
     */
    fun saveWxAutoLoginInfo(wxLoginUserInfo: WxLoginUserInfo) {
        spUtil.put("auto_login", true)
        spUtil.put("wechat_open_id", wxLoginUserInfo.openid)
        spUtil.put("wechat_union_id", wxLoginUserInfo.unionid)
        spUtil.put("wechat_nickname", wxLoginUserInfo.nickname)
        spUtil.put("wechat_head_img_url", wxLoginUserInfo.headimgurl)
        // The stored password is not removed here, so a WeChat save leaves any earlier password
        // entry in place.
        spUtil.remove("phone_login_number")
        spUtil.remove("phone_login_validate_code")
    }

    /**
     * 保存免密登录自动登录信息
     */
    fun savePhoneAutoLoginInfo(phone: String, phoneValidateCode: String) {
        spUtil.put("auto_login", true)
        spUtil.put("phone_login_number", phone)
        // The validation code is passed through TbcEncryptUtils.encode before storing, so it is
        // not kept as entered, unlike the password.
        spUtil.put("phone_login_validate_code", TbcEncryptUtils.encode(phoneValidateCode))
        spUtil.remove("wechat_open_id")
        spUtil.remove("wechat_union_id")
        spUtil.remove("wechat_nickname")
        spUtil.remove("wechat_head_img_url")
        spUtil.remove("plaintext_password")
        // Only the phone path turns remember_password off.
        spUtil.put("remember_password", false)
    }
}
