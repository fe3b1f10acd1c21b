/*
 * Serializable record of one Link meeting. Number, password, terminal status and the attend and
 * offline lists are only read through getters here, while initiator, connection type and invitees
 * are only written through setters, so the read fields get their values by some path other than
 * these methods.
 */
package com.galmetra.android.defaults.link.domain;

import java.io.Serializable;
import com.galmetra.android.defaults.app.mapper.UserInfo;

import java.util.List;

/**
 * Link 会议
 */
public class OpenLinkMeeting implements Serializable {
    private String meetingNumber;
    private String password;
    private String terminalStatus;
    private String initiatorId;
    private String initiatorName;
    private String initiatorDeviceType;
    private String connectionType;
    /**
     * Each list holds UserInfo entries. The getters and setInvitees pass the list reference
     * itself, so a caller's later edits are shared with this object.
     */
    private List<UserInfo> invitees;
    private List<UserInfo> attend;
    private List<UserInfo> offline;

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getTerminalStatus() {
        return terminalStatus;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setInitiatorDeviceType(String initiatorDeviceType) {
        this.initiatorDeviceType = initiatorDeviceType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setInvitees(List<UserInfo> invitees) {
        this.invitees = invitees;
    }

    public List<UserInfo> getAttend() {
        return attend;
    }

    public List<UserInfo> getOffline() {
        return offline;
    }
}
