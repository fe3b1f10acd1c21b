// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): connection state and the callback types of the chat client.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static ConnectionStatusListener connectionStatusListener;

    /** The token is accepted; the user id is its part before '@'. */
    public static void connect(String token, ConnectCallback callback) {
        // Reports CONNECTED before any callback and never calls onError or onTokenIncorrect,
        // unlike IMLib, which connects to the RongCloud servers and can reject a token.
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            int at = token.indexOf('@');
            callback.onSuccess(at < 0 ? token : token.substring(0, at));
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    public enum ErrorCode {
        /**
         * Only one code is defined here; the IMLib ErrorCode has many more.
         */
        NOT_IN_DISCUSSION(21406, "不在讨论组中");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class CreateDiscussionCallback extends ResultCallback<String> {
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }
}
