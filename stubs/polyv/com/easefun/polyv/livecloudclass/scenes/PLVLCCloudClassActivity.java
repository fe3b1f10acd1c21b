// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the cloud-class watch scene. Its launchers open
// nothing (the scene is not rebuilt); they accept a launch from an activity with a channel id.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.model.bean.PolyvActivityInfo;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {
    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, PolyvActivityInfo activityInfo) {
        return check(activity, channelId);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String vid, String viewerId, String viewerName,
                                                 PolyvActivityInfo activityInfo, int videoListType) {
        return TextUtils.isEmpty(vid) ? PLVLaunchResult.error("回放视频ID为空") : check(activity, channelId);
    }

    private static PLVLaunchResult check(Activity activity, String channelId) {
        if (activity == null) return PLVLaunchResult.error("activity 为空");
        if (TextUtils.isEmpty(channelId)) return PLVLaunchResult.error("频道号为空");
        return PLVLaunchResult.success();
    }
}
