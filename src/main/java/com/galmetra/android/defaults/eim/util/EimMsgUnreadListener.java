/*
 * Receives unread-count changes from RongIM and only logs each new count at debug level; nothing
 * else reacts to them here.
 */
package com.galmetra.android.defaults.eim.util;

import android.content.Context;

import com.galmetra.android.defaults.app.utils.LogUtil;

import io.rong.imkit.RongIM;

/**
 * 融云未读消息数变化
 */
public class EimMsgUnreadListener implements RongIM.OnReceiveUnreadCountChangedListener {

    /**
     * The context argument is not kept.
     */
    public EimMsgUnreadListener(Context context) {
    }

    @Override
    public void onMessageIncreased(int count) {
        LogUtil.debug("EimMsgUnreadListener", "unread count " + count);
    }
}
