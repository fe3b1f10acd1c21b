// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the chat manager interface.
package com.easefun.polyvsdk.rtmp.chat;

public interface IPolyvChatManager {
    boolean sendChatMsg(PolyvChatMessage msg);

    void disconnect();

    void login(String userId, String channelId, String nickName);

    void login(String userId, String channelId, String nickName, String imageUrl);

    void setOnChatManagerListener(PolyvChatManager.ChatManagerListener listener);
}
