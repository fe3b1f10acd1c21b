/*
 * Serializable description of an expert terminal: the expert's identity and profile text, an
 * Integer connection count and the nested TerminalInfo for the device. Only searchType has a
 * setter; every other field is read-only here.
 */
package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;

/**
 * Link 专家终端
 */
public class OpenLinkTerminal implements Serializable {
    private String searchType;
    private String expertId;
    private String expertName;
    private String expertHeadImg;
    private String expertArea;
    private String expertIntroduce;
    /**
     * Boxed, so it stays null unless a value is supplied, and unboxing it then throws.
     */
    private Integer connectionTimes;
    private TerminalInfo terminalInfo;

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertHeadImg() {
        return expertHeadImg;
    }

    public String getExpertArea() {
        return expertArea;
    }

    public String getExpertIntroduce() {
        return expertIntroduce;
    }

    public Integer getConnectionTimes() {
        return connectionTimes;
    }

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }
}
