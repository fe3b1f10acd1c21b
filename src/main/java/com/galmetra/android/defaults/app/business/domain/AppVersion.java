/*
 * Read-only latest-version data filled by JSON parsing; forceUpgrade reads false when the field is
 * absent.
 */
package com.galmetra.android.defaults.app.business.domain;

/**
 * 最新版本信息
 */
public class AppVersion {

    private String version;
    private String releaseNotes;
    private String url;
    private boolean forceUpgrade;

    public String getVersion() {
        return version;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getUrl() {
        return url;
    }

    public boolean getForceUpgrade() {
        return forceUpgrade;
    }
}
