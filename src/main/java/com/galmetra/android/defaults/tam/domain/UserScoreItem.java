/*
 * One score entry: the amount as a boxed Float, the time as a boxed Long and a remark, all
 * read-only and null when absent.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 用户积分明细
 */
public class UserScoreItem implements Serializable {
    private Float score;
    private Long scoreTime;
    private String remark;

    public Float getScore() {
        return score;
    }

    public Long getScoreTime() {
        return scoreTime;
    }

    public String getRemark() {
        return remark;
    }
}
