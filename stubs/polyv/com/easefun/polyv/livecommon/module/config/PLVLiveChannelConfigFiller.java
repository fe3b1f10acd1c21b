// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the channel configuration the scenes read.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static String userId, appId, appSecret;
    private static boolean liveStreamingWhenLogin;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }

    public static void setLiveStreamingWhenLogin(boolean isLiveStreaming) { liveStreamingWhenLogin = isLiveStreaming; }
}
