// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the publish data the teacher login returns.
package com.easefun.polyvsdk.rtmp.core.vo;

public class PolyvPublishVO {
    private final String url, releaseHost, releaseApp, publishName, backupUrl;
    private final boolean ngbEnabled;
    private boolean urlProtected;
    private String suffix, preview, nickname, avatar, appId, appSecret, maxRate;

    public PolyvPublishVO(String url, String releaseHost, String releaseApp, String publishName,
                          boolean ngbEnabled, String backupUrl) {
        this.url = url;
        this.releaseHost = releaseHost;
        this.releaseApp = releaseApp;
        this.publishName = publishName;
        this.ngbEnabled = ngbEnabled;
        this.backupUrl = backupUrl;
    }

    /** preview, nickname and avatar, as the login listener receives them. */
    public String[] getInfoArr() { return new String[]{preview, nickname, avatar}; }

    public String getUrl() { return url; }
    public String getPublishName() { return publishName; }
    public boolean isNgbEnabled() { return ngbEnabled; }
    public boolean isUrlProtected() { return urlProtected; }
    public void setUrlProtected(boolean urlProtected) { this.urlProtected = urlProtected; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public void setPreview(String preview) { this.preview = preview; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppSecret() { return appSecret; }
    public void setAppSecret(String appSecret) { this.appSecret = appSecret; }
    public void setMaxRate(String maxRate) { this.maxRate = maxRate; }
}
