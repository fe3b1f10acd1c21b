/*
 * A plain holder of device, user, app and push-token fields, all nullable and unset by default.
 */
package com.galmetra.biz.login.mvp.model.bean

/**
 * 手机设备与应用的关联信息（注册推送用）
 */
class MobileAppRel {
    var appId: String? = null
    var userId: String? = null
    var osFlag: String? = null
    var deviceId: String? = null
    var corpCode: String? = null
    var token: String? = null
}
