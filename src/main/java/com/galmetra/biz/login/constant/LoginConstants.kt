/*
 * Shared strings for login: fixed app and OS identifiers, bundle keys for the login method, field
 * names of the WeChat profile, keys for the ad page, and preference keys.
 */
package com.galmetra.biz.login.constant

object LoginConstants {
  const val APPCODE = "CloudStudy"
  const val OS_FLAG = "and"

  /**
   * bundle - 登录类型
   */
  var LOGIN_METHOD = "LOGIN_METHOD"
  /**
   * This constant and several others are declared var rather than const, so they can be reassigned
   * at runtime and Java reads them through getters.
   */
  var WX_LOGIN = "WX_LOGIN"
  const val WX_CALLBACK_NOTBIND = "WX_CALLBACK_NOTBIND"
  const val WX_CALLBACK_ONBIND = "WX_CALLBACK_ONBIND"

  /**
   * 微信登录信息
   */
  var WX_OPENID = "openid"
  var WX_NICKNAME = "nickname"
  var WX_HEADIMGURL = "headimgurl"
  var WX_UNIONID = "unionid"


  /**
   * 广告页
   */
  const val AD_CONTENT_TITLE = "AD_CONTENT_TITLE"
  const val AD_CONTENT_URL = "AD_CONTENT_URL"
  var AD_IMG_URL = "AD_IMG_URL"



  /**
   * 环境配置
   */
  const val envConfigKey = "ipconfig"
  const val hasShowAnnouncement = "hasShowAnnouncement"
  /**
   * 重复登录 登录code
   */
  const val LOGIN_OVERRIDE_CODE = "speeding"



}
