/*
 * Serializable result of finishing study, holding a score, a transAmount and a coinAmount as boxed
 * Doubles that are null until set; no arithmetic or rounding happens here.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 课程学习完成 */
public class ElsStudyDone implements Serializable {
    private Double score;
    private Double transAmount;
    private Double coinAmount;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Double transAmount) {
        this.transAmount = transAmount;
    }

    public Double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Double coinAmount) {
        this.coinAmount = coinAmount;
    }
}
