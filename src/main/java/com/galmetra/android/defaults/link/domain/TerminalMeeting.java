/*
 * Serializable pair of an OpenLinkMeeting and a TerminalInfo that a looked-up number resolves to,
 * both read-only here.
 */
package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;

/**
 * 号码对应的会议或终端
 */
public class TerminalMeeting implements Serializable {
    private OpenLinkMeeting linkMeetingVO;
    private TerminalInfo linkTerminalVO;

    public OpenLinkMeeting getLinkMeetingVO() {
        return linkMeetingVO;
    }

    public TerminalInfo getLinkTerminalVO() {
        return linkTerminalVO;
    }
}
