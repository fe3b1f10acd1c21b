/*
 * Public entry point for channel login. verify and reverify start a LoginRequestTask on a new
 * thread and pass its result to an IPolyvRTMPLoginListener on the thread that owns the shared
 * Handler. When given a Context, verify saves the credentials as Base64 text in SharedPreferences
 * after a success, and reverify later replays them. Each success overwrites the static publishVO
 * and publishName, which getPolyvPublishVO and getPublishName return.
 */
package com.easefun.polyvsdk.rtmp.core.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.easefun.polyvrtmp.PublishClient;
import com.easefun.polyvsdk.rtmp.core.vo.PolyvPublishVO;

import java.nio.charset.Charset;

/**
 * 直播频道号和密码验证
 */
public class PolyvRTMPLoginVerify {

  private static final String TAG = "PolyvRTMPLoginVerify";

  // 本地记录的key，用于重新登陆
  private static final String LOGIN_ACCOUNT = "login_account_id";
  private static final String CHANNEL_ID_KEY = "channel_id_key";
  private static final String PASSWORD_KEY = "password_key";

  /**
   * Created without a Looper argument when the class loads, so it binds to the Looper of the
   * loading thread, and every listener call runs there. Loading the class on a thread without a
   * Looper throws.
   */
  private static Handler handler = new Handler();

  /**
   * Written by the worker thread before the success callback is posted; null until the first
   * successful login.
   */
  private static String publishName;
  private static PolyvPublishVO publishVO;

  public static String getPublishName() {
    return publishName;
  }

  public static PolyvPublishVO getPolyvPublishVO() {
    return publishVO;
  }

  @Deprecated
  public static PublishClient getClient() {
    return null;
  }

  /**
   * @param channelId 频道号。
   * @param password 频道登录密码。
   * @param loginListener 验证结果响应。
   */
  public static void verify(
      final String channelId, final String password, final IPolyvRTMPLoginListener loginListener) {
    verify(channelId, password, loginListener, null);
  }


  /**
   * @param channelId 频道号。
   * @param password 频道登录密码。
   * @param loginListener 验证结果响应。
   * @param storage 存储的context 为空时，不用于重登。
   */
  public static void verify(
          final String channelId, final String password, final IPolyvRTMPLoginListener loginListener, final Context storage) {
    // 直接覆盖原来的登陆信息
    if (storage != null) {
      // Old credentials are removed before the request starts, so a failed login leaves nothing
      // for reverify to replay.
      SharedPreferences.Editor editor =
              storage.getSharedPreferences(LOGIN_ACCOUNT, Context.MODE_PRIVATE)
                      .edit();
      editor.remove(CHANNEL_ID_KEY);
      editor.remove(PASSWORD_KEY);
      editor.apply();
    }
    LoginRequestTask task =
            new LoginRequestTask(channelId, password,
                    new PolyvLoginCallback() {

                      @Override
                      public void onError(PolyvRTMPLoginErrorReason loginErrorReason) {
                        callPolyvLoginListenerOnError(loginListener, loginErrorReason);
                      }

                      @Override
                      public void onSuccess(PolyvPublishVO publishVO) {
                        // Only a success stores the credentials, Base64-encoded in the same
                        // preference file; a null storage skips saving.
                        if (storage != null) {
                          SharedPreferences.Editor editor =
                                  storage.getSharedPreferences(LOGIN_ACCOUNT, Context.MODE_PRIVATE)
                                          .edit();
                          editor.putString(CHANNEL_ID_KEY, encode(channelId));
                          editor.putString(PASSWORD_KEY, encode(password));
                          editor.apply();
                        }
                        // Set before the listener is posted, so the listener can already read
                        // getPolyvPublishVO.
                        PolyvRTMPLoginVerify.publishVO = publishVO;
                        publishName = publishVO.getPublishName();
                        callPolyvLoginListenerOnSuccess(loginListener, publishVO.getInfoArr());
                      }
                    });
    // Each call starts its own thread, and the last success to finish decides publishVO.
    new Thread(task).start();
  }

  /**
   * Replays the credentials saved by an earlier verify that was given a storage context. A null
   * context is reported as CHANNEL_ID_EMPTY.
   */
  public static void reverify(IPolyvRTMPLoginListener loginListener, Context context) {

    if (context == null) {
      callPolyvLoginListenerOnError(
              loginListener, new PolyvRTMPLoginErrorReason(PolyvRTMPLoginErrorReason.CHANNEL_ID_EMPTY));
      return;
    }

    SharedPreferences accountPreferences =
            context.getSharedPreferences(LOGIN_ACCOUNT, Context.MODE_PRIVATE);

    // Absent keys default to an empty string, which decodes to empty and is reported as
    // CHANNEL_ID_EMPTY or PASSWORD_EMPTY.
    String channelId = decode(accountPreferences.getString(CHANNEL_ID_KEY, ""));
    String password = decode(accountPreferences.getString(PASSWORD_KEY, ""));

    if (TextUtils.isEmpty(channelId)) {
      callPolyvLoginListenerOnError(
          loginListener, new PolyvRTMPLoginErrorReason(PolyvRTMPLoginErrorReason.CHANNEL_ID_EMPTY));
      return;
    }
    if (TextUtils.isEmpty(password)) {
      callPolyvLoginListenerOnError(
          loginListener, new PolyvRTMPLoginErrorReason(PolyvRTMPLoginErrorReason.PASSWORD_EMPTY));
      return;
    }
    LoginRequestTask task =
        new LoginRequestTask(
            channelId,
            password,
            new PolyvLoginCallback() {

              @Override
              public void onError(PolyvRTMPLoginErrorReason loginErrorReason) {
                callPolyvLoginListenerOnError(loginListener, loginErrorReason);
              }

              // Unlike verify, this success path leaves the stored credentials untouched.
              @Override
              public void onSuccess(PolyvPublishVO publishVO) {
                PolyvRTMPLoginVerify.publishVO = publishVO;
                publishName = publishVO.getPublishName();
                callPolyvLoginListenerOnSuccess(loginListener, publishVO.getInfoArr());
              }
            });
    new Thread(task).start();
  }

  /**
   * 调用登录失败回调
   *
   * @param loginListener 登陆状态返回接口
   */
  private static void callPolyvLoginListenerOnError(
          final IPolyvRTMPLoginListener loginListener,
          final PolyvRTMPLoginErrorReason loginErrorReason) {
    // Posting moves the call from the worker thread to the Handler's thread; with a null listener
    // nothing is posted.
    if (loginListener != null)
      handler.post(
          new Runnable() {
            @Override
            public void run() {
              if (loginListener != null) loginListener.onError(loginErrorReason);
            }
          });
  }

  /**
   * 调用登录成功回调
   *
   * @param loginListener 登陆状态返回接口
   * @param infoArr 登陆返回信息
   */
  private static void callPolyvLoginListenerOnSuccess(
          final IPolyvRTMPLoginListener loginListener, final String[] infoArr) {
    if (loginListener != null)
      handler.post(
          new Runnable() {
            @Override
            public void run() {
              if (loginListener != null) loginListener.onSuccess(infoArr);
            }
          });
  }

  /**
   * Bytes are converted with the platform default charset in both directions, so decode reverses
   * encode on the same device. The line breaks that Base64.DEFAULT may insert are accepted by
   * decode.
   */
  private static String encode(String str) {
    Charset dch = Charset.defaultCharset();
    return new String(Base64.encode(str.getBytes(), Base64.DEFAULT), dch);
  }

  private static String decode(String str) {
    Charset dch = Charset.defaultCharset();
    return new String(Base64.decode(str.getBytes(), Base64.DEFAULT), dch);
  }
}
