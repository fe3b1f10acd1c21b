// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): chat server domain of a channel.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
