/*
 * Serializable holder for the client version and an OS flag. Both are plain strings with getters
 * and setters and no validation.
 */
package com.galmetra.android.defaults.uc.domain;

import java.io.Serializable;

/** 客户端信息 */
public class AppClientInfo implements Serializable {
    private String clientVersion;
    private String osFlag;

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getOsFlag() {
        return osFlag;
    }

    public void setOsFlag(String osFlag) {
        this.osFlag = osFlag;
    }
}
