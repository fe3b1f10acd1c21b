// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the streamer login result.
package com.plv.livescenes.feature.login.model;

public class PLVLoginVO {
    public String channelId, role, teacherActor, teacherAvatar, interactUid, colinMicType, isOnlyAudio;
    public boolean isLiveStatus;
}
