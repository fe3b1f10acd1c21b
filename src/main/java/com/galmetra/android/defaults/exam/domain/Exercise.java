package com.galmetra.android.defaults.exam.domain;

import java.io.Serializable;

/**
 * 练习
 */
public class Exercise implements Serializable {

    private String exerciseId;
    private String exerciseName;
    private String exerciseExplain;
    private String version;
    private int errorCount;// 错题数

    public String getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseExplain() {
        return exerciseExplain;
    }

    public String getVersion() {
        return version;
    }

    public int getErrorCount() {
        return errorCount;
    }
}
