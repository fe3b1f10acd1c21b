/*
 * Named stage of an activity that groups its ActMatRel entries in list order; the list is null
 * when never filled.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 活动阶段
 */
public class ActStage implements Serializable {
    private String stageName;
    private List<ActMatRel> actMatRelList;

    public String getStageName() {
        return stageName;
    }

    public List<ActMatRel> getActMatRelList() {
        return actMatRelList;
    }
}
