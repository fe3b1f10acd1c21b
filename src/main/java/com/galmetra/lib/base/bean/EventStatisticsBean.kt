/*
 * Builds analytics event records whose default constructor values capture the creation moment, app
 * version, OS, device, and the current user's corp, user and session from global state and stored
 * preferences. Companion factories set only channel, event id and descriptive params, and leave
 * the rest to those defaults. Defaults are evaluated per construction, so user and session fields
 * reflect state at creation time.
 */
package com.galmetra.lib.base.bean

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.TbcSPUtils

/**
 * The id is the creation millisecond as a string, so two beans built in the same millisecond get
 * equal ids.
 */
data class EventStatisticsBean (
    /**
     * 主键
     */
    var id: String = System.currentTimeMillis().toString(),
    /**
     * 创建时间
     */
    var createTime: Long = System.currentTimeMillis(),
    /**
     * 应用Id（手机端默认：hrbj）
     */
    var appId: String = "hrbj",
    /**
     * 企业编码
     */
    var corpCode: String? = GlobalData.getInstance().userInfo?.corpCode,
    /**
     * 版本
     */
    var version: String = AppUtils.getAppVersionName(),
    var osVersion: String = "Android " + Build.VERSION.RELEASE,
    /**
     * 终端 手机端：APP_ANDROID
     */
    var terminal: String = "APP_ANDROID",
    /**
     * 设备信息
     */
    var deviceInfo: String = Build.BRAND + " " + Build.MODEL,
    /**
     * 用户Id
     */
    var userId: String? = GlobalData.getInstance().userInfo?.userId,
    var sessionId: String? = TbcSPUtils.getSP().getString(
        "SESSIONID",
        ""
    ),
    /**
     * 渠道
     */
    var channel: String? = null,
    /**
     * 事件id
     */
    var eventId: String? = null,
    var param1: String? = null,
    var param2: String? = null,
    var param3: String? = null,
    var param4: String? = null,
    var param5: String? = null,
    var paramInt: Long? = null,
    var paramFloat: Float? = null,
    var paramBool: Boolean? = null,
) {

    companion object {

        /**
         * 每日签到分享事件
         */
        fun createSignInShareEvent(channel: String): EventStatisticsBean {
            // Only the channel varies here; the event id and both params are fixed.
            return EventStatisticsBean(
                channel = channel,
                eventId = "sign_in_share",
                param1 = "daily_check_in_sharing",
                param2 = "每日签到分享",
            )
        }

        /**
         * 点击应用广场中的应用事件
         */
        fun createOpenAppSquareEvent(isFromDis: Boolean, appCode: String?, defaultName: String?): EventStatisticsBean {
            // Channel is set only when the open came from the all-applications page, so isFromDis
            // false yields a null channel with eventId module_enter.
            val fromChannel = if (isFromDis) "app_find_all_application_page" else null
            return EventStatisticsBean(
                channel = fromChannel,
                eventId = "module_enter",
                param1 = appCode,
                param2 = defaultName,
            )
        }
    }
}
