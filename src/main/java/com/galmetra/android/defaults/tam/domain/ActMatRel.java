/*
 * One material published into an activity, with flat copies of material id, title and source type
 * plus an optional nested MaterialInfo. levelType is the only settable field; the rest are
 * read-only once the object is filled.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 活动与素材关联（已发布的微活动）
 */
public class ActMatRel implements Serializable {
    private String actMatId;
    private String materialId;
    private String materialTitle;
    private String sourceType;
    private String status;
    private String attendStatusStr;
    private String levelType;
    private Long publishTime;
    private String remark;
    /**
     * Boxed Boolean, so null has to be handled apart from false before unboxing.
     */
    private Boolean plusScore;
    /**
     * Null when not filled, independent of the flat material fields above.
     */
    private MaterialInfo materialInfo;

    public String getActMatId() {
        return actMatId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getAttendStatusStr() {
        return attendStatusStr;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getPlusScore() {
        return plusScore;
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }
}
