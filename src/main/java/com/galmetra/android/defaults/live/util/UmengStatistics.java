/*
 * Thin wrapper that reports an event id to the Umeng analytics agent, using the context given at
 * construction.
 */
package com.galmetra.android.defaults.live.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 直播模块的友盟事件统计
 */
public class UmengStatistics {
    private final Context mContext;

    public UmengStatistics(Context context) {
        mContext = context;
    }

    public void recordEvent(String eventId) {
        MobclickAgent.onEvent(mContext, eventId);
    }
}
