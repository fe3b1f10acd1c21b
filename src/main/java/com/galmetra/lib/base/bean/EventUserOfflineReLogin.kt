package com.galmetra.lib.base.bean

/**
 * 账号下线，需重新登录
 */
class EventUserOfflineReLogin
