/*
 * Offers two one-time initializers, one for the live-class SDK configuration and one for the RTMP
 * push client, each guarded by its own static flag so later calls return at once.
 */
package com.easefun.polyv.live;

import com.blankj.utilcode.util.Utils;
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyvsdk.rtmp.core.PolyvRTMPSDKClient;

public class PolyvCloudClassApp {

    private static boolean isCloudInitialized = false;
    private static boolean isRTMPInitialized = false;

    /**
     * 初始化云课堂直播SDK的配置，重复调用只生效一次
     */
    public static void initCloud() {
        if (isCloudInitialized) {
            return;
        }
        // The flag is set before the SDK call, so if that call throws, later calls still return
        // early and do not retry.
        isCloudInitialized = true;

        PLVLiveSDKConfig.init(new PLVLiveSDKConfig.Parameter(Utils.getApp())
                .isOpenDebugLog(true)
                .isEnableHttpDns(true));
    }

    /**
     * 初始化'推流开直播'的功能的SDK，重复调用只生效一次
     */
    public static void initRTMP() {
        if (isRTMPInitialized) {
            return;
        }
        isRTMPInitialized = true;

        /* 必要的 */
        PolyvRTMPSDKClient.getInstance().initCrashReport(Utils.getApp());
    }

}
