// Stand-in for the pelvador live SDK's chat server com.pelvador.business.ChatServer (renamed vendor SDK, not served):
// a chat room in memory that delivers each sent chat or question to the room's listeners.
package com.pelvador.business;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatServer {
    private static final List<Callback> listeners = new ArrayList<>();

    public interface Callback {
        void onChatMessageReceived(ChatInfo chatInfo);
    }

    public static class ChatInfo {
        public String account_id, avatar, role, roleName, user_name, room, time, event;
        public ChatData msgData;
        public OnlineData onlineData;
        public QuestionData questionData;

        public static class ChatData {
            public String type, text, resourceUrl;
        }

        public static class OnlineData {
            public String role, roleName;
            public int is_gag, concurrent_user, attend_count, tracksNum;
        }

        public static class QuestionData {
            public String id, join_id, avatar, content, created_at, nick_name, type;
            public int is_open;
            public QuestionData answer;
        }
    }

    public static void join(Callback callback) {
        listeners.add(callback);
    }

    public static void leave(Callback callback) {
        listeners.remove(callback);
    }

    public static void sendChat(String room, String userId, String userName, String text) {
        ChatInfo info = newInfo(room, userId, userName, "msg");
        info.msgData = new ChatInfo.ChatData();
        info.msgData.type = "text";
        info.msgData.text = text;
        deliver(info);
    }

    public static void sendQuestion(String room, String userId, String userName, String content) {
        ChatInfo info = newInfo(room, userId, userName, "question");
        info.questionData = new ChatInfo.QuestionData();
        info.questionData.join_id = userId;
        info.questionData.nick_name = userName;
        info.questionData.content = content;
        info.questionData.created_at = info.time;
        deliver(info);
    }

    private static ChatInfo newInfo(String room, String userId, String userName, String event) {
        ChatInfo info = new ChatInfo();
        info.room = room;
        info.account_id = userId;
        info.user_name = userName;
        info.event = event;
        info.time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        return info;
    }

    private static void deliver(ChatInfo info) {
        for (Callback callback : new ArrayList<>(listeners)) {
            callback.onChatMessageReceived(info);
        }
    }
}
