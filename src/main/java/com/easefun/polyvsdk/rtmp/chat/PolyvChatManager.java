/*
 * Runs one chat session. login checks its arguments, fetches a chat token over HTTP on a
 * single-thread executor, then opens a socket.io websocket to the domain returned with the token
 * and sends a LOGIN message once connected. Token results come back to the Handler as
 * GET_TOKEN_SUCCESS or GET_TOKEN_FAIL, and SOCKET_RECONNECT restarts the token step, so the socket
 * is opened on the Handler's thread. connect_status goes from DISCONNECT to LOGINING to
 * LOGINSUCCESS; after an unexpected socket drop it goes to RECONNECTING and then RECONNECTSUCCESS,
 * and changes are reported through callConnectStatus. canSend gates sendChatMsg, and incoming
 * socket messages are filtered by EVENT and passed to the same listener.
 */
package com.easefun.polyvsdk.rtmp.chat;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.easefun.polyvsdk.rtmp.chat.util.Md5Util;
import com.easefun.polyvsdk.rtmp.chat.util.NetUtil;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户发送/接收聊天信息的管理类
 */
public class PolyvChatManager implements IPolyvChatManager {
    private static final String TAG = "PolyvChatManager";

    private static String CHAT_SERVER_URL = "https://chat.streamvendor.example";
    private static PolyvChatManager chatManager;
    /**
     * Set to true only by a login reply whose first digit is 2; cleared by disconnect, by a KICK
     * or SHIELD naming this user, and by a CLOSEROOM that reports the room closed.
     */
    private boolean canSend;
    private ConnectStatus connect_status = ConnectStatus.DISCONNECT;
    private ChatManagerListener chatManagerListener;
    private Socket socket;

    private String token;
    /**
     * Room id sent in LOGIN and SPEAK messages; it starts as the channel id and may be replaced by
     * a child room id from the token reply, while roomId keeps the channel id for signing and for
     * the channelId field.
     */
    private String loginRoomId;
    private String roomId;
    private String userId;
    private String nickName;
    private String imageUrl;
    /**
     * Built in login() before the socket connects, because onConnect sends it as soon as the
     * connection opens.
     */
    private String loginJson;

    /**
     * Static and set by initConfig, so shared by all instances; getToken fails at once while
     * either value is empty.
     */
    private static String appId;
    private static String appSecret;
    private NetUtil netUtil;
    /**
     * Paired with netUtil: getToken creates both together and disconnect nulls both, which lets
     * the token runnable detect a disconnect by comparing references.
     */
    private ExecutorService executorService;

    private static final String DISCONEECT_RESPONSECODE_FAIL = "response code is ";
    private static final String DISCONNECT_INVALID_PARAMETER = "invalid parameter ";
    public static final String DISCONNECT_SOCKET_EXCEPTION = "socket异常";
    public static final String DISCONNECT_TOKEN_EXCEPTON = "token异常";
    public static final String DISCONNECT_JSON_EXCEPTION = "json异常";
    public static final String DISCONNECT_NET_EXCEPTION = "网络异常";
    public static final String DISCONNECT_SERVER_DECLINE = "服务器断开连接";
    public static final String DISCONNECT_UNUNITED = "未连接";
    public static final String DISCONNECT_UNLOGOUT = "未注销";
    public static final String DISCONNECT_SHIT = "已被禁言";
    public static final String DISCONNECT_APPID_APPSECRET_IS_EMPTY = "appId or appSecret is empty";

    /**
     * what codes of the Handler messages that carry token results and delayed reconnects.
     */
    private static final int GET_TOKEN_SUCCESS = 12;
    private static final int GET_TOKEN_FAIL = 13;
    private static final int SOCKET_RECONNECT = 14;
    private static final String GET_TOKEN_URL_NEW = "https://api.streamvendor.example/live/v3/channel/common/get-chat-token?%s";

    /**
     * 设置appId和appSecret
     */
    public static void initConfig(String appId, String appSecret) {
        PolyvChatManager.appId = appId;
        PolyvChatManager.appSecret = appSecret;
    }

    public ConnectStatus getConnectStatus() {
        return connect_status;
    }

    @Override
    public boolean sendChatMsg(PolyvChatMessage msg) {
        // Returns false without sending while canSend is false or the JSON cannot be built;
        // otherwise the message is stamped with the current time and marked sent right after emit,
        // without waiting for any reply.
        boolean sent = false;
        if (canSend) {
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                String event = "SPEAK";
                json.put("EVENT", event);  // 聊天类型
                // Only the first value is sent. A newline becomes the two characters backslash and
                // n, and each double quote becomes two single quotes, so say "hi" goes out as say
                // ''hi''.
                jsonArray.put(0, msg.getValues()[0].replaceAll("\n", "\\\\n").replaceAll("\"", "''"));
                json.put("values", jsonArray);
                json.put("roomId", loginRoomId); // 登录时的房间号
            } catch (JSONException ignored) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            socket.emit("message", json.toString());
            msg.setTime(currentTime);
            msg.setSendSuccess(true);
            sent = true;
        }
        return sent;
    }

    @Override
    public void disconnect() {
        // Also sets the status to DISCONNECT, which makes a new login acceptable, but this change
        // is not reported to the listener.
        disconnect(true);
    }

    private void disconnect(boolean isUpdateStatus) {
        // Dropping queued Handler messages first keeps a pending token result or a scheduled
        // reconnect from reopening the session after teardown.
        handler.removeMessages(GET_TOKEN_FAIL);
        handler.removeMessages(GET_TOKEN_SUCCESS);
        handler.removeMessages(SOCKET_RECONNECT);
        canSend = false;
        // connectFail passes false because it has already set DISCONNECT with its own description.
        if (isUpdateStatus) {
            connect_status = ConnectStatus.DISCONNECT;
        }
        PolyvChatMessage.resetLastTime();
        if (socket != null) {
            // Listeners are removed before disconnecting, so neither this disconnect's own event
            // nor later events from the old socket can change the state.
            socket.off("connect", onConnect);
            socket.off("disconnect", onDisconnect);
            socket.off("connect_error", onConnectError);
            socket.off("connect_timeout", onConnectError);
            socket.off("message", onNewMessage);
            socket.disconnect();
        }
        // Nulling both afterwards is what the token runnable's reference check relies on, and it
        // lets the next getToken build a fresh request.
        if (netUtil != null) {
            netUtil.shutdown(executorService);
        } else if (executorService != null) {
            executorService.shutdownNow();
        }
        netUtil = null;
        executorService = null;
    }

    /**
     * Enum constants are single shared objects, so the description set here stays on DISCONNECT
     * for every later reader until it is set again.
     */
    private void connectFail(String describe) {
        connect_status = ConnectStatus.DISCONNECT;
        connect_status.setDescribe(describe);
        disconnect(false);
        callConnectStatus(connect_status);
    }


    // 获取聊天室token

    @SuppressWarnings("deprecation")
    private void getToken() {
        // Runs at login and at each reconnect; without appId and appSecret no request is made and
        // the failure is reported at once.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            connectFail(DISCONNECT_APPID_APPSECRET_IS_EMPTY);
            return;
        }
        String timestamp = "" + System.currentTimeMillis();
        String origin = "android-SDK";
        String role = "teacher";
        // The MD5 input is appSecret, then each parameter name followed by its value in
        // alphabetical name order, then appSecret again; with appId "a" and channel "9" it begins
        // with the secret followed by appIda and then channelId9.
        String sign = Md5Util.getMd5(appSecret + "appId" + appId + "channelId" + roomId + "origin" + origin
                + "role" + role + "timestamp" + timestamp + "userId"
                + userId + appSecret).toUpperCase();
        String params = "appId=" + appId + "&channelId=" + roomId + "&role=" + role + "&timestamp=" + timestamp +
                "&userId=" + userId + "&origin=" + origin + "&sign=" + sign;
        String url = String.format(GET_TOKEN_URL_NEW, params);
        // The request is built only when no executor exists; disconnect nulls both, so each
        // reconnect builds a new URL with a fresh timestamp and sign.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
            netUtil = NetUtil.with(url, "GET", Integer.MAX_VALUE, false, true);
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Captured before getData blocks; if disconnect runs in the meantime,
                // executorService becomes null or a new executor, and this result is dropped.
                ExecutorService outEs = executorService;
                String tokenData = netUtil.getData();
                if (outEs == executorService) { // 若两个对象不相等, 则说明期间调用了disconnect方法
                    // A null result goes through the Handler as GET_TOKEN_FAIL and is reported as
                    // DISCONNECT_NET_EXCEPTION; an empty one fails as a token error; text that
                    // NetUtil classes as failure becomes the description, and an interrupted
                    // request is ignored.
                    if (tokenData == null) {
                        handler.sendEmptyMessage(GET_TOKEN_FAIL);
                    } else if (tokenData.equals("")) {
                        connectFail(DISCONNECT_TOKEN_EXCEPTON);
                    } else if (NetUtil.isFailData(tokenData)) {
                        connectFail(tokenData);
                    } else if (NetUtil.isRequestInterrupt(tokenData)) {
                        // 请求被中断, 不做处理
                    } else {
                        // 返回码为200时认为获取token成功
                        try {
                            JSONObject json = new JSONObject(tokenData);
                            // A missing code reads as 0 and is treated as a failure described by
                            // the message field.
                            int code = json.optInt("code");
                            if (code != 200) {
                                String describe = json.optString("message");
                                connectFail(describe);
                            } else {
                                // If data is missing this is null and the next line throws a
                                // NullPointerException, which the catch below turns into
                                // connectFail.
                                JSONObject data = json.optJSONObject("data");
                                token = data.optString("token");
                                // Example: childRoomEnabled "Y" with roomId "r2" logs into r2,
                                // while "N" or an empty roomId keeps the channel id.
                                boolean roomEnabled = "Y".equals(data.optString("childRoomEnabled"));
                                loginRoomId = roomEnabled && !TextUtils.isEmpty(data.optString
                                        ("roomId")) ?
                                        data.optString("roomId") : roomId;
                                String chatDomain = data.optString("chatDomain");
                                if (TextUtils.isEmpty(chatDomain)) {
                                    connectFail("chatDomain异常");
                                    return;
                                }
                                // Stored statically before GET_TOKEN_SUCCESS makes the Handler
                                // open the socket to this domain.
                                CHAT_SERVER_URL = "https://" + chatDomain;
                                Log.w(TAG, "url：" + CHAT_SERVER_URL);
                                handler.sendEmptyMessage(GET_TOKEN_SUCCESS);
                            }
                        } catch (Exception e) {
                            connectFail(e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param userId         用户id
     * @param channelId      频道号
     * @param nickName       用户昵称
     */
    @Override
    public void login(String userId, String channelId, String nickName) {
        // Uses a fixed default image URL, which still has to pass verifyParameters.
        login(userId, channelId, nickName, "https://www.streamvendor.example/images/effect/effect-device.png");
    }

    /**
     * Checks userId, channelId, nickName and imageUrl for presence in that order, then imageUrl
     * against Android's WEB_URL pattern. Only the first failure is reported, as DISCONNECT with
     * "invalid parameter " plus the reason; connect_status itself is not changed.
     */
    private boolean verifyParameters(String userId, String channelId, String nickName, String imageUrl) {
        ConnectStatus status;
        if (TextUtils.isEmpty(userId)) {
            status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_INVALID_PARAMETER + "userId is empty");
            callConnectStatus(status);
            return false;
        }
        if (TextUtils.isEmpty(channelId)) {
            status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_INVALID_PARAMETER + "roomId is empty");
            callConnectStatus(status);
            return false;
        }
        if (TextUtils.isEmpty(nickName)) {
            status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_INVALID_PARAMETER + "nickName is empty");
            callConnectStatus(status);
            return false;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_INVALID_PARAMETER + "imageUrl is empty");
            callConnectStatus(status);
            return false;
        }
        if (!Patterns.WEB_URL.matcher(imageUrl).matches()) {
            status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_INVALID_PARAMETER + "imageUrl is " + imageUrl);
            callConnectStatus(status);
            return false;
        }
        return true;
    }

    /**
     * 登录
     *
     * @param userId         用户id
     * @param channelId         频道号
     * @param nickName       用户昵称
     * @param imageUrl       用户图片
     */
    @Override
    public void login(String userId, String channelId, String nickName, String imageUrl) {
        if (!verifyParameters(userId, channelId, nickName, imageUrl)) {
            return;
        }
        // Login is refused unless the session is DISCONNECT, so callers must disconnect first; the
        // refusal is only reported and leaves the running session alone.
        if (connect_status != ConnectStatus.DISCONNECT) {
            ConnectStatus status = ConnectStatus.DISCONNECT;
            status.setDescribe(DISCONNECT_UNLOGOUT);
            callConnectStatus(status);
            return;
        }
        this.userId = userId;
        this.roomId = channelId;
        // Reset to the channel id; the token reply may replace it with a child room.
        this.loginRoomId = channelId;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
        loginOrReconnect();
    }

    /**
     * From DISCONNECT it moves to LOGINING; from RECONNECTING, which onDisconnect sets, it reports
     * that status again; in both cases it then fetches a new token.
     */
    private void loginOrReconnect() {
        if (connect_status == ConnectStatus.DISCONNECT) {
            connect_status = ConnectStatus.LOGINING;
            callConnectStatus(connect_status);
        } else if (connect_status == ConnectStatus.RECONNECTING) {
            callConnectStatus(connect_status);
        }
        getToken();
    }


    // 连接
    private Emitter.Listener onConnect = new Emitter.Listener() {
        // Runs on each connect event and sends the prepared LOGIN JSON with an ack; the ack's
        // first argument goes to acceptLoginEvent, and any exception there, such as a short or
        // non-numeric reply, ends in connectFail.
        @Override
        public void call(Object... args) {
            socket.emit("message", loginJson, new Ack() {

                @Override
                public void call(Object... args) {
                    String loginEvent = null;
                    try {
                        loginEvent = String.valueOf(args[0]);
                        acceptLoginEvent(loginEvent);
                    } catch (Exception e) {
                        connectFail(e.getMessage());
                    }
                }
            });
        }
    };

    // 登录
    private void login() {
        // Runs on the Handler thread after the token is fetched; the token and version=2 go in the
        // query string, and only the websocket transport is allowed.
        URISyntaxException exception = null;
        try {
            IO.Options options = new IO.Options();
            options.query = "token=" + token + "&version=2";
            options.transports = new String[]{"websocket"};
            socket = IO.socket(CHAT_SERVER_URL, options);
        } catch (URISyntaxException e) {
            exception = e;
        }
        if (exception != null) {
            connectFail(DISCONNECT_SOCKET_EXCEPTION);
            return;
        }

        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            String event = "LOGIN";
            json.put("EVENT", event);  // 聊天类型
            jsonArray.put(0, nickName);
            jsonArray.put(1, imageUrl);
            jsonArray.put(2, userId);
            json.put("values", jsonArray);
            json.put("roomId", loginRoomId);  // 登录时的房间号
            json.put("channelId", roomId);
            json.put("type", "slice");
            loginJson = json.toString();
        } catch (JSONException ignored) {
            connectFail(DISCONNECT_JSON_EXCEPTION);
            return;
        }
        // Listeners are registered before connect so that the first connect event reaches
        // onConnect; disconnect removes these same five.
        socket.on("connect", onConnect);
        socket.on("disconnect", onDisconnect);
        socket.on("connect_error", onConnectError);
        socket.on("connect_timeout", onConnectError);
        socket.on("message", onNewMessage);
        socket.connect();
    }

    private void acceptLoginEvent(String loginEvent) throws RuntimeException {
        // Once logged in, a later ack, for example after another connect event on the same socket,
        // does not report success again.
        if (connect_status == ConnectStatus.LOGINSUCCESS || connect_status == ConnectStatus.RECONNECTSUCCESS) {
            return;
        }
        // 每一位都须为数字, 否则抛出异常
        int intLoginResult = Integer.parseInt(loginEvent.substring(0, 1));
        // Each of the first five characters must parse as one digit, but only the first and fourth
        // are kept; a reply shorter than five characters throws StringIndexOutOfBoundsException,
        // which also ends in connectFail.
        Integer.parseInt(loginEvent.substring(1, 2));
        Integer.parseInt(loginEvent.substring(2, 3));
        int intExitingRoomNum = Integer.parseInt(loginEvent.substring(3, 4));
        Integer.parseInt(loginEvent.substring(4, 5));
        // A first digit of 2 enables sending and reports LOGINSUCCESS, or RECONNECTSUCCESS while
        // reconnecting; 4 or 5 fail with the raw reply as the description; any other digit leaves
        // the status at LOGINING or RECONNECTING.
        if (intLoginResult == 2) {
            canSend = true;
            if (connect_status == ConnectStatus.RECONNECTING) {
                connect_status = ConnectStatus.RECONNECTSUCCESS;
                callConnectStatus(connect_status);
            } else {
                connect_status = ConnectStatus.LOGINSUCCESS;
                callConnectStatus(connect_status);
            }
        } else if (intLoginResult == 4) {
            if (intExitingRoomNum == 0) {
                connectFail(loginEvent);
            } else {
                connectFail(loginEvent);
            }
        } else if (intLoginResult == 5) {
            connectFail(loginEvent);
        }
    }

    /**
     * Connect errors and timeouts change no state and report nothing.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // 不做处理
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        @SuppressWarnings("deprecation")
        public void call(Object... args) {
            // socket.io gives the reason "io server disconnect" when the server closed the
            // connection, and then no reconnect is tried; for other reasons the session is torn
            // down and RECONNECTING is set afterwards, because disconnect() itself sets
            // DISCONNECT.
            if (((String) args[0]).equals("io server disconnect")) {
                connectFail(DISCONNECT_SERVER_DECLINE);
            } else {
                disconnect();
                connect_status = ConnectStatus.RECONNECTING;
                callConnectStatus(connect_status);
                handler.removeMessages(SOCKET_RECONNECT);
                // Math.random() * 10 + 1 lies in [1, 11), and the int cast gives 1 to 10 seconds;
                // for example 0.37 gives 4.7, then 4, then 4000 ms.
                int delayMillis = (int) (Math.random() * (10 - 1 + 1) + 1) * 1000;
                Log.w(TAG, "重连时间：" + delayMillis);
                handler.sendEmptyMessageDelayed(SOCKET_RECONNECT, delayMillis);
            }
        }
    };

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        @SuppressWarnings("deprecation")
        public void call(Object... args) {
            // Each message is a JSON string; text that cannot be parsed is ignored.
            String data = (String) args[0];
            try {
                JSONObject json = new JSONObject(data);
                String event = json.optString("EVENT");
                JSONObject user = json.optJSONObject("user");
                if (event.equals("onSliceID")) {
                    // 不做处理
                } else if (event.equals("SPEAK")) {
                    if (user != null) {
                        String userId = user.optString("userId");
                        // 自己发送的信息不回调
                        if (!PolyvChatManager.this.userId.equals(userId)) {
                            callReceiveChatMessage(PolyvChatMessage.fromJsonObject(json));
                        }
                    }
                } else if (event.equals("KICK") || event.equals("SHIELD")) {
                    if (user != null) {
                        String userId = user.optString("userId");
                        // A KICK or SHIELD naming this user blocks sending; every KICK or SHIELD
                        // is still forwarded as a notice.
                        if (PolyvChatManager.this.userId.equals(userId)) {
                            canSend = false;
                        }
                    }
                    callReceiveChatMessageNotice(json);
                } else if (event.equals("CLOSEROOM")) {
                    PolyvChatMessage chatMessage = PolyvChatMessage.fromJsonObject(json);
                    chatMessage.setChatType(2);
                    // canSend follows the room's closed flag, so a reopened room allows sending
                    // again.
                    canSend = !chatMessage.getValue().isClosed();
                    callReceiveChatMessageNotice(chatMessage);
                } else if (event.equals("GONGGAO")) {
                    callReceiveChatMessageNotice(json);
                } else if (event.equals("LOGIN")) {
                    callReceiveChatMessageNotice(json);
                }
            } catch (JSONException e) {
                // 忽略无法解析的信息
            }
        }
    };

    private void callReceiveChatMessageNotice(JSONObject json) {
        PolyvChatMessage chatMessage = PolyvChatMessage.fromJsonObject(json);
        // Notices are marked with chat type 2 to set them apart from ordinary chat messages.
        chatMessage.setChatType(2);
        callReceiveChatMessageNotice(chatMessage);
    }

    @SuppressWarnings("deprecation")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == GET_TOKEN_SUCCESS) {
                PolyvChatManager.this.login();
            } else if (msg.what == SOCKET_RECONNECT) {
                Log.w(TAG, "开始重连");
                getToken();
            } else {
                connectFail(DISCONNECT_NET_EXCEPTION);
            }
        }
    };

    private void callConnectStatus(ConnectStatus status) {
        if (chatManagerListener != null) {
            chatManagerListener.connectStatus(status);
        }
    }

    private void callReceiveChatMessage(PolyvChatMessage message) {
        // Chat messages with null values are dropped; notices are forwarded without this check.
        if (chatManagerListener != null && message.getValues() != null) {
            chatManagerListener.receiveChatMessage(message);
        }
    }

    private void callReceiveChatMessageNotice(PolyvChatMessage message) {
        if (chatManagerListener != null) {
            chatManagerListener.receiveChatMessage(message);
        }
    }

    /**
     * 设置监听
     */
    @Override
    public void setOnChatManagerListener(ChatManagerListener chatManagerListener) {
        // The listener may be null, and every callback checks for that before calling it.
        this.chatManagerListener = chatManagerListener;
    }

    /**
     * 监听
     */
    public interface ChatManagerListener {
        /**
         * 接收到聊天信息
         */
        void receiveChatMessage(PolyvChatMessage msg);

        /**
         * 与服务器连接的状态
         */
        void connectStatus(ConnectStatus status);
    }

    /**
     * 连接状态
     */
    public enum ConnectStatus {
        DISCONNECT("未连接"),
        LOGINING("登录中"),
        LOGINSUCCESS("登录成功"),
        RECONNECTING("重连中"),
        RECONNECTSUCCESS("重连成功");
        /**
         * Mutable on shared constants: connectFail and verifyParameters overwrite it on
         * DISCONNECT, so it does not always hold the default text.
         */
        private String describe;

        ConnectStatus(String describe) {
            this.describe = describe;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
