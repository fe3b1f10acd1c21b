/*
 * One chat list row, built by from, which copies event, account id, user name, avatar and time out
 * of a ChatServer.ChatInfo.
 */
package com.galmetra.android.defaults.live.uilibs.chat;

import com.pelvador.business.ChatServer;

/**
 * 聊天列表的一条记录：消息、进入或离开
 */
public class MessageChatData {
    /**
     * event stays public for direct reads while the other fields go through getters.
     */
    public String event;
    private String userId;
    private String nickname;
    private String avatar;
    private String text_content;
    private String time;

    public static MessageChatData from(ChatServer.ChatInfo info) {
        MessageChatData data = new MessageChatData();
        data.event = info.event;
        data.userId = info.account_id;
        data.nickname = info.user_name;
        data.avatar = info.avatar;
        data.time = info.time;
        // Without msgData, text_content stays null, so readers must allow a null text.
        if (info.msgData != null) {
            data.text_content = info.msgData.text;
        }
        return data;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText_content() {
        return text_content;
    }

    public String getTime() {
        return time;
    }
}
