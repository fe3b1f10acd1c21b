/*
 * String markers and keys for the WeChat binding and third-party login states.
 */
package com.galmetra.biz.login.constant

object WxLoginConstants {
  /**
   * 微信登录状态标识
   */
  const val NOT_RELATED = "NOT_RELATED"
  const val RELATED_WX_STATE = "related_wx_state"
  const val THIRD_LOGIN_STATE = "third_login_state"
}
