/*
 * Holds the app-wide play source type, which can be changed and starts as "vidsts".
 */
package com.galmetra.android.defaults.alivc.constants;

/**
 * 播放参数：播放源类型（"vidsts"、"localSource"）
 */
public class PlayParameter {

    public static String PLAY_PARAM_TYPE = "vidsts";
}
