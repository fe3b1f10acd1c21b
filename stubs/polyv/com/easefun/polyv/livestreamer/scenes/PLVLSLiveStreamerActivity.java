// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the streamer scene. Its launcher opens nothing (the
// scene is not rebuilt); it accepts a launch from an activity with a channel id.
package com.easefun.polyv.livestreamer.scenes;

import android.app.Activity;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;

public class PLVLSLiveStreamerActivity extends Activity {
    public static PLVLaunchResult launchStreamer(Activity activity, String channelId, String interactUid, String viewerName,
                                                 String avatarUrl, String actor, String role, String colinMicType,
                                                 boolean openMicAndCamera, boolean isOnlyAudio, boolean isBackCamera,
                                                 String courseId) {
        if (activity == null) return PLVLaunchResult.error("activity 为空");
        if (TextUtils.isEmpty(channelId)) return PLVLaunchResult.error("频道号为空");
        return PLVLaunchResult.success();
    }
}
