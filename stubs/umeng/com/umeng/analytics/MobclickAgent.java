// Stand-in for the Umeng SDK (not served by a registry): page statistics are not recorded.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Drops the event; Umeng records it.
     */
    public static void onEvent(Context context, String eventId) {
    }
}
