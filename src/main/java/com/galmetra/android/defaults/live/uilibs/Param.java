/*
 * Serializable bag of public fields carried as the "param" extra: shared ids and title, broadcast
 * settings such as bitrate, frame rate, pixel type and orientation, and watch settings. All fields
 * are unchecked, so unset strings stay null and numbers 0.
 */
package com.galmetra.android.defaults.live.uilibs;

import java.io.Serializable;

/**
 * 发起/观看直播的参数，经 Intent 的 "param" 传给直播界面
 */
public class Param implements Serializable {
    public String id;
    public String activityId;
    public String liveTitle;
    public String summary;
    public String liveType;
    // 发起直播
    public String broId;
    public String broToken;
    public int videoBitrate;
    public int videoFrameRate;
    public int pixel_type;
    // 0为横屏 1为竖屏
    public int screenOri;
    public int bufferSecond;
    // 观看直播；观看类型: 1 直播, 2 直播回放
    public String watchId;
    public int watch_type;
    public String userName;
    public String userPelvadorId;
    public boolean enableRandomSign;
    public int randomSignType;
}
