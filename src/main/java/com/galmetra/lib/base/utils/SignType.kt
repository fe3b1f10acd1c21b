package com.galmetra.lib.base.utils

/**
 * 会议签到方式
 */
enum class SignType {
    /**
     * 会议签到
     * */
    SIGN, // 签到

    /**
     * 随机签到
     * */
    RANDOM_SIGN // 随机签到
}
