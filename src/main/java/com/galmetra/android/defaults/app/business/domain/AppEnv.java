/*
 * Server environment record. appKey and appSecret have no setters and the constructor leaves them
 * null, so only JSON parsing fills them.
 */
package com.galmetra.android.defaults.app.business.domain;

/**
 * 服务器环境，以JSON存于偏好"CURRENTENV"
 */
public class AppEnv {

    private String name;
    private String host;
    private String appKey;
    private String appSecret;

    public AppEnv(String name, String host) {
        this.name = name;
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
