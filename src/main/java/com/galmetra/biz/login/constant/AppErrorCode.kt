/*
 * Integer status codes for the login module: local network states in the 100s, HTTP-style
 * statuses, success as 1001, and business codes around 2000, with the five-digit 2000x values kept
 * apart from 2001 and 2002.
 */
package com.galmetra.biz.login.constant

object AppErrorCode {
  const val NETWORK_DISABLE = 100
  const val UNKNOWN_ERROR = 101
  /**
   * 成功
   */
  const val SUCCESS = 1001
  const val TIME_STAMP_ERROR = 402
  const val SESSION_EXPIRED = 403
  const val TIMEOUT_ERROR = 408
  const val SERVER_ERROR = 500
  /**
   * 业务错误
   */
  const val BUSINIESS_ERROR = 2000
  const val FIRST_LOGIN_MODIFY_PWD = 20001
  const val DEVICE_BOND_ERROR = 20002
  const val ACCOUNT_NOT_RELATED = 20003
  const val SYSTEM_ERROR = 2001
  const val VERIFY_ERROR = 2002

  /**
   * 双因子验证
   */
  const val DOUBLE_VERIFY = 2011

}
