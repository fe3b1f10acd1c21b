// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): holds the chat domain.
package com.easefun.polyv.businesssdk;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;

public class PolyvChatDomainManager {
    private static final PolyvChatDomainManager INSTANCE = new PolyvChatDomainManager();
    private PolyvChatDomain chatDomain;

    public static PolyvChatDomainManager getInstance() { return INSTANCE; }

    public PolyvChatDomain getChatDomain() { return chatDomain; }

    public void setChatDomain(PolyvChatDomain chatDomain) { this.chatDomain = chatDomain; }
}
