/*
 * Process-wide holder for the streaming SDK. A lazily created singleton keeps the room id that the
 * login task stores, and wraps the crash reporter's setup and its user tagging.
 */
package com.easefun.polyvsdk.rtmp.core;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 直播SDK客户端
 */
public class PolyvRTMPSDKClient {

    private static final String TAG = "PolyvRTMPSDKClient";

    // version string
    public static final String POLYV_RTMP_ANDROID_VERSION = "2.4.1-20210413";
    public static final String POLYV_RTMP_ANDROID_SDK_NAME = "stream-android-rtmp-sdk";
    /**
     * The SDK name and version are joined with no separator, and the result is attached to crash
     * reports as user data.
     */
    public static final String POLYV_RTMP_ANDROID_SDK = POLYV_RTMP_ANDROID_SDK_NAME + POLYV_RTMP_ANDROID_VERSION;

    private String roomId;
    private static PolyvRTMPSDKClient instance;

    /**
     * Synchronized on the class, so several first calls made at the same time still create only
     * one instance.
     */
    public static synchronized PolyvRTMPSDKClient getInstance() {
        if (instance == null)
            instance = new PolyvRTMPSDKClient();
        return instance;
    }

    public void initCrashReport(Context context) {
        /* Bugly SDK初始化相关操作 */
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        CrashReport.putUserData(context, "PolyvAndroidRTMPSDK", POLYV_RTMP_ANDROID_SDK);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void crashReportSetUserId(String channelId) {
        CrashReport.setUserId(channelId);
    }

}
