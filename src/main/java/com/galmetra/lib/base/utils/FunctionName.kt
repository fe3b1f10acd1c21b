package com.galmetra.lib.base.utils

/**
 * 功能模块名枚举
 */
enum class FunctionName {
    /**
     * 小视频功能
     */
    SVIDEO,

    /**
     * 学习档案功能
     */
    LEARNING_FILE,

    /**
     * 在线客服功能
     */
    ONLINE_SERVICE,

    /**
     * 微信登录功能
     */
    WECHAT_LOGIN,

    /**
     * 微信分享功能
     */
    WECHAT_SHARE,

    /**
     * ar功能
     */
    AR,

    /**
     * 直播功能
     */
    LIVE,

    /**
     * 沟通模块
     */
    COMMUNICATION,

    /**
     * 资质能力鉴定中心
     */
    AUTH_CENTER,

    /**
     * 线下活动
     */
    OFFLINE_ACTIVITY,

    /**
     * 员工福利
     */
    WELFARE,

    /**
     * 学习圈子
     */
    COMMUNITY,

    /**
     * 微听
     */
    LISTEN_UP,

    /**
     * 课程贩卖(无限棒)功能是否启用
     */
    ENDLESS,

    /**
     * link功能是否启用
     */
    LINK,

    /**
     * tbc coin功能是否启用
     */
    TBC_COIN,

    /**
     * 授权功能(信任企业功能)
     */
    AUTHORIZE_FUNCTION,

    /**
     * 是否启用新版的问答功能
     */
    ENABLE_NEW_QA,

    /**
     * 是否启用创建直播间
     */
    ENABLE_CREATE_LIVE,
}
