// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): one video stream of the meeting layout.
package com.ainemo.sdk.otf;

public class VideoInfo {
    private String dataSourceID;
    private int participantId;
    private String remoteName;
    private String layoutVideoState = "kLayoutStateReceived";
    private int videoMuteReason;
    private boolean audioMute;
    private boolean videoMute;
    private boolean content;

    public VideoInfo(String dataSourceID, int participantId, String remoteName) {
        this.dataSourceID = dataSourceID;
        this.participantId = participantId;
        this.remoteName = remoteName;
    }

    public String getDataSourceID() {
        return dataSourceID;
    }

    public int getParticipantId() {
        return participantId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    public int getVideoMuteReason() {
        return videoMuteReason;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public boolean isContent() {
        return content;
    }
}
