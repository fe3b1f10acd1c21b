// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the e-commerce watch scene. Its launchers open
// nothing (the scene is not rebuilt); they accept a launch from an activity with a channel id.
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.model.bean.PolyvActivityInfo;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;

public class PLVECLiveEcommerceActivity extends Activity {
    public static PLVLaunchResult launchLive(Activity activity, String channelId, String viewerId,
                                             String viewerName, PolyvActivityInfo activityInfo) {
        return PLVLCCloudClassActivity.launchLive(activity, channelId, null, viewerId, viewerName, activityInfo);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, String vid, String viewerId,
                                                 String viewerName, PolyvActivityInfo activityInfo, int videoListType) {
        return PLVLCCloudClassActivity.launchPlayback(activity, channelId, null, vid, viewerId, viewerName, activityInfo, videoListType);
    }
}
