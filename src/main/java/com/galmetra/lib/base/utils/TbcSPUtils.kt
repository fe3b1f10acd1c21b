/*
 * Names the keys kept in one SharedPreferences file called "tbc" and hands out that file through
 * getSP, so every read or write that uses these keys lands in the same store. Constant holds only
 * key strings; the value types and defaults are chosen by the code that calls SPUtils.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.util.SPUtils
import com.galmetra.lib.base.GlobalData
import kotlin.jvm.JvmStatic

/**
 *  SharePreferences封装
 */
object TbcSPUtils {
    /**
     * Most entries are fixed strings. The three advert-popup keys are properties whose getter
     * appends the current user's id to the stored prefix on every read, so each user gets separate
     * entries and a key fetched before login differs from one fetched after. If no user info is
     * loaded, the template appends the text "null", and all such reads share that one key.
     */
    object Constant {
        /**
         * 是否显示管理员角色
         */
        const val IS_SHOW_MANAGER = "sp_key_is_show_manager"
        /**
         * 语言
         */
        const val language = "language"

        /**
         * 语言Cookie
         */
        const val languageCookie = "languageCookie"

        /**
         * 当前用户
         */
        const val currentUser = "CURRENTUSER"
        /**
         * 当前环境
         */
        const val CURRENT_ENV = "CURRENTENV"

        /**
         * 当前是否显示直播排行榜
         */
        const val isShowRank = "SHOWRANKING"

        /**
         * 后台控制
         */
        const val CLOUD_SETTING = "cloud_setting"

        /**
         * Changing any key string here leaves values saved under the old name unreachable, because
         * SharedPreferences finds entries by their exact name.
         */
        const val sessionId = "SESSIONID"
        const val secretKey = "SECRETKEY"

        /**
         * 随机签到状态
         */
        const val IS_TODAY = "is_today"

        /**
         * 人脸图片
         */
        const val FACE_IMAGE_BASE64 = "face_image_base64"
        /**
         * 直播水印透明度
         */
        const val LIVE_WATER_MARK_ALPHA = "live_water_mark_alpha"

        /**
         * 直播搜索历史
         */
        const val NEWLIVE_SEARCH_HISTORY = "newlive_search_history"

        /**
         * 应用基本信息
         */
        const val APP_BASE_INFO = "app_base_info"

        /**
         * debug模式
         */
        const val DEBUG_MODE = "debug_mode"

        /**
         * 会议厅对外直播水印开关状态
         */
        const val ENABLE_LIVE_WATER_MARK = "enable_live_water_mark"

        /**
         * 用户同意隐私协议
         */
        const val AGREED_PRIVACY_POLICY = "agreed_privacy_policy"

        /**
         * 主页搜索历史
         */
        const val SEARCH_MAIN_HISTORY = "search_main_history"

        /**
         * 调试历史登录账号
         */
        const val DEBUG_HISTORY_ACCOUNT = "debug_history_account"

        /**
         * 云控移动应用列表
         */
        const val MOBILE_APP_LIST = "mobile_app_list"

        /**
         * 记住密码
         */
        const val REMEMBER_PASSWORD = "remember_password"

        /**
         * 是否自动登录
         */
        const val autoLogin = "auto_login"

        /**
         * 保存明文密码
         */
        const val PLAINTEXT_PASSWORD = "plaintext_password"

        /**
         * 手机号登录：手机号
         */
        const val PHONE_LOGIN_NUMBER = "phone_login_number"

        /**
         * 手机号登录：验证码
         */
        const val PHONE_LOGIN_VALIDATE_CODE = "phone_login_validate_code"

        /**
         * 微信登录：openId
         */
        const val WECHAT_OPEN_ID = "wechat_open_id"

        /**
         * 微信登录：unionId
         */
        const val WECHAT_UNION_ID = "wechat_union_id"

        /**
         * 微信登录：头像
         */
        const val WECHAT_HEAD_IMG_URL = "wechat_head_img_url"

        /**
         * 微信登录：昵称
         */
        const val WECHAT_NICKNAME = "wechat_nickname"

        /**
         * 问答广场：问题内容
         */
        const val COMMUNITY_RELEASE_CONTENT = "community_release_content"

        /**
         * 圈子广场：图片提交JSON
         */
        const val COMMUNITY_RELEASE_IMG_JSON = "community_release_img_json"

        /**
         * 课题广场：课题内容
         */
        const val COMMUNITY_TOPIC_CONTENT = "community_topic_content"

        /**
         * 不再显示广告弹窗（按用户区分）
         */
        var NEVER_SHOW_ADVERT_POPUP = "never_show_advert_popup"
            get() = field + GlobalData.getInstance().userInfo?.userId
        /**
         * 广告弹窗唯一标识（按用户区分）
         */
        var ADVERT_POPUP_UNIQUE_IDENTIFICATION = "advert_popup_unique_identification"
            get() = field + GlobalData.getInstance().userInfo?.userId
        /**
         * 广告弹窗上次显示开始时间（按用户区分）
         */
        var ADVERT_POPUP_LAST_SHOW_TIME = "advert_popup_last_show_time"
            get() = field + GlobalData.getInstance().userInfo?.userId
    }

    /**
     * JvmStatic lets Java callers write TbcSPUtils.getSP() without going through INSTANCE.
     */
    @JvmStatic
    fun getSP(): SPUtils {
        // SPUtils.getInstance returns the wrapper for the named file, so each call reaches the
        // same "tbc" preferences rather than the default file.
        return SPUtils.getInstance("tbc")
    }

}
