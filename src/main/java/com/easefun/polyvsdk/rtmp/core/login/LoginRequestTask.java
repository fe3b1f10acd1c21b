/*
 * Performs the streaming login on a worker thread. run checks the inputs, posts a signed form with
 * up to three attempts, and turns the JSON reply into a PolyvPublishVO or an error code.
 * requestLogin builds the signed form and retries it. postLoginForm does a single HTTP exchange
 * and returns the raw body, or an empty string. Each path ends in at most one callback call:
 * notifyError, notifySuccess, or a direct onError that carries the server's message. A reply with
 * status "ok" also stores a room id on the PolyvRTMPSDKClient singleton.
 */
package com.easefun.polyvsdk.rtmp.core.login;

import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.rtmp.core.PolyvRTMPSDKClient;
import com.easefun.polyvsdk.rtmp.core.util.PolyvRTMPSDKUtil;
import com.easefun.polyvsdk.rtmp.core.vo.PolyvPublishVO;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequestTask implements Runnable {
  private static final String TAG = "b";
  private final String channelId;
  private final String password;
  private final PolyvLoginCallback callback;

  LoginRequestTask(String channelId, String password, PolyvLoginCallback callback) {
    this.channelId = channelId;
    this.password = password;
    this.callback = callback;
  }

  /**
   * Blocks on network I/O for up to three attempts, each with 10-second limits;
   * PolyvRTMPLoginVerify runs it on a new Thread.
   */
  public void run() {
    if (TextUtils.isEmpty(channelId)) {
      notifyError(PolyvRTMPLoginErrorReason.CHANNEL_ID_EMPTY);
      return;
    }
    if (TextUtils.isEmpty(password)) {
      notifyError(PolyvRTMPLoginErrorReason.PASSWORD_EMPTY);
      return;
    }

    // A null result means none of the three attempts produced parseable JSON. No diagnostics are
    // collected, because the list argument is null.
    JSONObject loginReturnJson = requestLogin(channelId, password, null);

    if (loginReturnJson == null) {
      notifyError(PolyvRTMPLoginErrorReason.REQUEST_SERVER_FAIL);
      return;
    }
    // Only the exact values "ok" and "error" are handled by name; any other non-empty status falls
    // through to DATA_ERROR.
    String status = loginReturnJson.optString("status", "");
    if (TextUtils.isEmpty(status)) {
      notifyError(PolyvRTMPLoginErrorReason.SERVER_STATUS_EMPTY);
    } else if ("error".equals(status)) {
      // Built here instead of through notifyError, so that the server's msg text can be attached
      // to the reason.
      if (callback != null) {
        PolyvRTMPLoginErrorReason errorReason =
                new PolyvRTMPLoginErrorReason(PolyvRTMPLoginErrorReason.SERVER_STATUS_FAIL);
        errorReason.setMsg(loginReturnJson.optString("msg", ""));
        callback.onError(errorReason);
      }
    } else if ("ok".equals(status)) {
      // 验证频道类型
      String liveScene = loginReturnJson.optString("liveScene", "alone");
      if (!"alone".equals(liveScene) && !"topclass".equals(liveScene)) {
        if (callback != null) {
          PolyvRTMPLoginErrorReason errorReason = new PolyvRTMPLoginErrorReason(PolyvRTMPLoginErrorReason.LIVE_SCENE_INCORRECT);
          errorReason.setMsg("请使用普通直播场景频道登录");
          callback.onError(errorReason);
        }
        return;
      }
      String stream = loginReturnJson.optString("stream", "");
      String isUrlProtected = loginReturnJson.optString("isUrlProtected", "NO");
      String url;
      String suffix = "";
      String backupUrl = "";
      boolean isNgbEnabled = false;
      boolean isUrlProtect = false;
      // Picks the push address. With isNgbEnabled "Y", ngbUrl is the primary and bakUrl the
      // backup. Otherwise, with isUrlProtected "Y", bakUrl is the primary and comes with a suffix.
      // In every other case the plain url is used. Both flags default to "NO", so only an exact
      // "Y" switches branch.
      if ("Y".equals(loginReturnJson.optString("isNgbEnabled", "NO"))) {
        url = loginReturnJson.optString("ngbUrl", "");
        backupUrl = loginReturnJson.optString("bakUrl", "");
        isNgbEnabled = true;
      } else if ("Y".equals(isUrlProtected)) {
        url = loginReturnJson.optString("bakUrl", "");
        suffix = loginReturnJson.optString("suffix", "");
        isUrlProtect = true;
      } else {
        url = loginReturnJson.optString("url", "");
      }
      // Whichever branch ran, an empty URL or stream ends the login with DATA_ERROR.
      if (TextUtils.isEmpty(url) || TextUtils.isEmpty(stream)) {
        notifyError(PolyvRTMPLoginErrorReason.DATA_ERROR);
        return;
      }

      // 获取roomId
      String childRoomEnabled = loginReturnJson.optString("childRoomEnabled", "N");
      String roomIds = loginReturnJson.optString("roomIds", "");
      String roomId = channelId;
      // With child rooms enabled, the first entry of the comma list wins; for example, "r1,r2"
      // gives r1. An empty roomIds still splits into one empty element, so roomId then becomes
      // empty.
      if ("Y".equals(childRoomEnabled)) {
        String[] roomIdsArr = roomIds.split(",");
        if (roomIdsArr.length != 0) {
          roomId = roomIdsArr[0];
        }
      }
      // Stored before the URL is parsed, so a later DATA_ERROR still leaves this room id on the
      // singleton.
      PolyvRTMPSDKClient.getInstance().setRoomId(roomId);

      String releaseHost;
      String releaseApp;
      try {
        // 去掉 "rtmp://" 前缀后解析 host 和 app
        int startIndex = 0;
        if (url.contains("rtmp://")) {
          startIndex = 7;
        }
        String address = url.substring(startIndex);
        releaseHost = address.substring(0, address.indexOf("/"));
        releaseApp = address.substring(address.indexOf("/") + 1, address.lastIndexOf("/"));
      } catch (Exception e) {
        Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        notifyError(PolyvRTMPLoginErrorReason.DATA_ERROR);
        return;
      }

      // Fields missing from the reply come back from optString as empty strings.
      PolyvPublishVO vo =
              new PolyvPublishVO(url, releaseHost, releaseApp, stream, isNgbEnabled, backupUrl);
      vo.setSuffix(suffix);
      vo.setUrlProtected(isUrlProtect);
      vo.setPreview(loginReturnJson.optString("preview"));
      vo.setNickname(loginReturnJson.optString("nickname"));
      vo.setAvatar(loginReturnJson.optString("avatar"));
      vo.setAppId(loginReturnJson.optString("appId"));
      vo.setAppSecret(loginReturnJson.optString("appSecret"));
      vo.setMaxRate(loginReturnJson.optString("maxRate"));
      notifySuccess(vo);
    } else {
      notifyError(PolyvRTMPLoginErrorReason.DATA_ERROR);
    }
  }

  /**
   * Each attempt hashes the password and takes a fresh millisecond timestamp. It then signs the
   * prefix, channel id, hashed password and timestamp with PolyvRTMPSDKUtil.MD5, so a retry never
   * reuses an old sign. The loop stops at the first body that parses as JSON; empty bodies and
   * parse failures move on, and after three misses the method returns null.
   */
  private JSONObject requestLogin(
      String channelId, String password, ArrayList<String> responseArray) {
    String requestForm;
    StringBuilder requestBuilder = new StringBuilder();
    String responseStr = "";
    JSONObject loginReturnJson = null;
    for (int i = 0; i < 3; i++) {
      long timestamp = System.currentTimeMillis();
      String passwd = PolyvRTMPSDKUtil.MD5(password);
      String sign =
              PolyvRTMPSDKUtil.MD5(
                      String.format("live.streaming.example%s%s%s", channelId, passwd, timestamp));
      // One builder is reused across attempts; clearing it keeps the previous form from being
      // prefixed to the new one.
      requestBuilder.delete(0, requestBuilder.length());
      // The channel id is sent as both number and account.
      requestForm =
              requestBuilder
                      .append("number=")
                      .append(channelId)
                      .append("&account=")
                      .append(channelId)
                      .append("&passwd=")
                      .append(passwd)
                      .append("&sign=")
                      .append(sign)
                      .append("&timestamp=")
                      .append(timestamp)
                      .toString();
      // An empty string here means a non-200 reply or an exception inside postLoginForm.
      responseStr = postLoginForm(requestForm, responseArray);
      if (!TextUtils.isEmpty(responseStr)) {
        try {
          loginReturnJson = new JSONObject(responseStr);
        } catch (JSONException e) {
          if (responseArray != null) responseArray.add(PolyvRTMPSDKUtil.getExceptionFullMessage(e));
        }
        if (loginReturnJson != null) break;
      }
    }
    return loginReturnJson;
  }

  /**
   * Does one POST exchange. The endpoint comes from the shared-preference key
   * POLYV_TEACHER_LOGIN_URL and falls back to the built-in address. Returns the UTF-8 body on HTTP
   * 200, and an empty string on any other code or on an exception. When descriptions is non-null,
   * the code or the exception text is added to it.
   */
  private String postLoginForm(String requestForm, ArrayList<String> descriptions) {
    URL serverAddress;
    HttpURLConnection connection = null;
    ByteArrayOutputStream outputStream = null;
    WritableByteChannel outputChannel = null;
    ReadableByteChannel inputChannel = null;
    InputStream inputStream = null;
    OutputStreamWriter writer = null;
    String response = "";
    try {
      serverAddress = new URL(TbcSPUtils.getSP().getString("POLYV_TEACHER_LOGIN_URL", "https://api.streaming.example/live/api/v2/teacher_login.json"));
      connection = (HttpURLConnection) serverAddress.openConnection();
      // Each attempt waits at most 10 s to connect and at most 10 s for each read.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setUseCaches(false);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      connection.connect();

      writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
      writer.write(requestForm);
      writer.flush();

      // Get the response
      int responseCode = connection.getResponseCode();
      if (responseCode != HttpURLConnection.HTTP_OK) {
        if (descriptions != null) descriptions.add("response code error " + responseCode);
        Log.d(TAG, String.valueOf(responseCode));
      } else {
        inputStream = connection.getInputStream();
        inputChannel = Channels.newChannel(inputStream);
        outputStream = new ByteArrayOutputStream();
        // assign output channel to output stream
        outputChannel = Channels.newChannel(outputStream);
        // Copies the body in 1024-byte chunks until read returns -1 at end of stream. flip exposes
        // the bytes just read for writing, and clear readies the buffer for the next read.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        while (inputChannel.read(buffer) != -1) {
          buffer.flip();
          outputChannel.write(buffer);
          buffer.clear();
        }
        buffer.clear();
        response = new String(outputStream.toByteArray(), "UTF-8");
      }

    } catch (Exception e) {
      Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
      if (descriptions != null) descriptions.add(PolyvRTMPSDKUtil.getExceptionFullMessage(e));
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        }
      }
      if (outputChannel != null) {
        try {
          outputChannel.close();
        } catch (IOException e) {
          Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        }
      }
      if (inputChannel != null) {
        try {
          inputChannel.close();
        } catch (IOException e) {
          Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        }
      }
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
        }
      }
    }
    return response;
  }

  /**
   * Error path for reasons that carry no server message, so msg stays empty.
   */
  private void notifyError(int errorType) {
    if (callback != null) callback.onError(new PolyvRTMPLoginErrorReason(errorType));
  }

  private void notifySuccess(PolyvPublishVO publishVO) {
    if (callback != null) {
      callback.onSuccess(publishVO);
    }
  }
}
