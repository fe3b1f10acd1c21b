/*
 * Mutable holder for client and device details; every field is a nullable String that stays null
 * until a caller assigns it.
 */
package com.galmetra.biz.login.mvp.model.bean

class AppClientInfo {
    var appId: String? = null
    var deviceId: String? = null
    var osVersion: String? = null
    var deviceInfo: String? = null
    var osFlag: String? = null
    var terminal: String? = null
    var clientVersion: String? = null
    var remark: String? = null
    var accessLoginId: String? = null
}
