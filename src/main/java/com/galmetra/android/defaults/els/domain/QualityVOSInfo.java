/*
 * Serializable pair of a quality name and its level, read and written through plain accessors.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

public class QualityVOSInfo implements Serializable {
    private String qualityName;
    /**
     * Primitive float, so an unset level reads as 0.
     */
    private float level;

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }
}
