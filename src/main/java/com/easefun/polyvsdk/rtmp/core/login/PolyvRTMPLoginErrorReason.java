/*
 * Describes why a login failed: an integer type, fixed once built and taken from the constants
 * below, plus a message that stays empty unless set.
 */
package com.easefun.polyvsdk.rtmp.core.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播登录失败原因
 */
public class PolyvRTMPLoginErrorReason {
  private final int type;
  private String msg;

  public PolyvRTMPLoginErrorReason(int type) {
    // msg starts empty; in the login task only server errors and scene mismatches fill it in.
    this.msg = "";
    this.type = type;
  }

  /** 登陆失败原因 */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorReasonDef {
  }

  /**
   * These type codes are compared through getType(). They are plain ints, so the constructor
   * accepts any int value.
   */
  public static final int SERVER_STATUS_EMPTY = 1; // 服务端返回的登陆状态为空
  public static final int SERVER_STATUS_FAIL = 2; // 服务端返回的登陆状态为失败
  public static final int NETWORK_DENIED = 3; // 网络被拒绝
  public static final int DATA_ERROR = 4; // 返回数据错误
  public static final int CHANNEL_ID_EMPTY = 5; // 频道号不能为空
  public static final int PASSWORD_EMPTY = 6; // 频道密码不能为空
  public static final int REQUEST_SERVER_FAIL = 8; // 请求服务端失败
  public static final int LIVE_SCENE_INCORRECT = 9; // 错误的直播场景

  public int getType() {
    return type;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg (String msg){
    this.msg = msg;
  }
}
