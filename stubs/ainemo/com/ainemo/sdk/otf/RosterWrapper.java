// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): the meeting's participant roster.
package com.ainemo.sdk.otf;

public class RosterWrapper {
    private int participantsNum;

    public RosterWrapper(int participantsNum) {
        this.participantsNum = participantsNum;
    }

    public int getParticipantsNum() {
        return participantsNum;
    }
}
