/*
 * Serializable description of a practice exercise, so it can be passed in intent extras. It holds
 * the id, name, explanation, version, wrong-answer count, time length in minutes and total mark.
 * All values are set from outside and exposed only through getters.
 */
package com.galmetra.android.defaults.exam.domain;

import java.io.Serializable;

/**
 * 练习
 */
public class Exercise implements Serializable {

    private String exerciseId;
    private String exerciseName;
    private String exerciseExplain;
    private int version;
    private int errorCount;// 错题数
    private int exerciseTimeLength;// 练习时长（分钟）
    private double totalMark;// 总分

    public String getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseExplain() {
        return exerciseExplain;
    }

    public int getVersion() {
        return version;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getExerciseTimeLength() {
        return exerciseTimeLength;
    }

    public double getTotalMark() {
        return totalMark;
    }
}
