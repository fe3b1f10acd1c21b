/*
 * Read-only holder for a help URL and four Boolean flags. No member assigns a field, so values
 * arrive only through reflective filling. Each getter can return null, which throws if it is
 * auto-unboxed in a condition.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 后台云设置（偏好cloud_setting中的JSON）
 */
public class CloudSetting {

    private String helpUrl;
    private Boolean enabledProjection;
    private Boolean sign;
    private Boolean enableCreditLevel;
    private Boolean autoCarousel;

    public String getHelpUrl() {
        return helpUrl;
    }

    public Boolean getEnabledProjection() {
        return enabledProjection;
    }

    public Boolean getSign() {
        return sign;
    }

    public Boolean getEnableCreditLevel() {
        return enableCreditLevel;
    }

    public Boolean getAutoCarousel() {
        return autoCarousel;
    }
}
