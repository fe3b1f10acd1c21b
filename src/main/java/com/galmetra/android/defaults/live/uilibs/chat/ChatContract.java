/*
 * Pairs the chat view and presenter of the live chat and Q&A screen. The view takes whole-list
 * updates with a scroll direction or single-item updates; chat rows arrive as MessageChatData
 * while questions stay ChatServer.ChatInfo, and setPresenter wires the two together.
 */
package com.galmetra.android.defaults.live.uilibs.chat;

import com.galmetra.android.defaults.live.uilibs.util.emoji.InputUser;
import com.pelvador.business.ChatServer;

import java.util.List;

/**
 * 直播聊天/问答的 MVP 约定
 */
public class ChatContract {

    public interface ChatView {
        void setPresenter(ChatPresenter presenter);

        void notifyDataChangedChat(MessageChatData data);

        void notifyDataChangedQe(ChatServer.ChatInfo data);

        void notifyDataChangedChat(int scrollDirection, List<MessageChatData> chatInfos);

        void notifyDataChangedQe(int scrollDirection, List<ChatServer.ChatInfo> chatInfos);

        void showToast(String tip);

        void clearChatData();

        void performSend(String content, int chatEvent);

        void hideLiveSurveyTip();
    }

    public interface ChatPresenter {
        void sendChat(String text);

        void sendQuestion(String content);

        void showChatView(boolean isShowEmoji, InputUser user, int limitNo);

        void onLoginReturn();
    }
}
