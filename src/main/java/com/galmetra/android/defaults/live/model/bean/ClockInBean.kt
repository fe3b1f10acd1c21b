package com.galmetra.android.defaults.live.model.bean

/**
 * Describe： 直播打卡的实体类
 */
data class ClockInBean(
    val nextTime: String,
    val status: Boolean,
    val ruleNum: Int
)
