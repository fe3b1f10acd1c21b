/*
 * Internal result hook for LoginRequestTask; it receives either the failure reason or the parsed
 * publish details.
 */
package com.easefun.polyvsdk.rtmp.core.login;

import com.easefun.polyvsdk.rtmp.core.vo.PolyvPublishVO;

interface PolyvLoginCallback {
  /**
   * @param loginErrorReason 登陆失败原因
   */
  void onError(PolyvRTMPLoginErrorReason loginErrorReason);

  /**
   * @param publishVO 登陆成功返回值
   */
  void onSuccess(PolyvPublishVO publishVO);
}
