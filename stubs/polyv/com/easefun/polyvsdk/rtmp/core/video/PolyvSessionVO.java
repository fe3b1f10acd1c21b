// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): one push session.
package com.easefun.polyvsdk.rtmp.core.video;

class PolyvSessionVO {
    private final String channel, appId, appSecret, publishName;
    private String sessionId;

    PolyvSessionVO(String channel, String appId, String appSecret, String publishName) {
        this.channel = channel;
        this.appId = appId;
        this.appSecret = appSecret;
        this.publishName = publishName;
    }

    String getChannel() { return channel; }
    String getAppId() { return appId; }
    String getAppSecret() { return appSecret; }
    String getPublishName() { return publishName; }
    String getSessionId() { return sessionId; }
    void setSessionId(String sessionId) { this.sessionId = sessionId; }
}
