/*
 * Serializable, read-only view of one Link terminal: its id, name, a Long number and a call-state
 * string, nested in OpenLinkTerminal and TerminalMeeting.
 */
package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;

/**
 * Link 终端
 */
public class TerminalInfo implements Serializable {
    private String terminalId;
    private String terminalName;
    private Long number;
    private String callState;

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public Long getNumber() {
        return number;
    }

    public String getCallState() {
        return callState;
    }
}
