// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry) demo: the watch screen; its starters open nothing
// (the screen is not rebuilt).
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;

public class PolyvCloudClassHomeActivity extends Activity {
    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId,
                                                           boolean isNormalLive, boolean isParticipant,
                                                           String rtcType, String courseId) {
    }

    public static void startActivityForPlayBack(Activity activity, String videoId, String channelId, String userId,
                                                boolean isNormalLivePlayBack, int videoListType, String courseId) {
    }
}
