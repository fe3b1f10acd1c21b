// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): call events.
package com.ainemo.sdk.otf;

import java.util.List;

public interface NemoSDKListener {
    enum CallState { CONNECTING, CONNECTED, DISCONNECTED }

    void onCallStateChange(CallState state, String reason);

    void onVideoDataSourceChange(List<VideoInfo> videoInfos);

    void onRosterChange(RosterWrapper roster);
}
