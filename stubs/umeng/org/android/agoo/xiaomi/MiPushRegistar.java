// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): Xiaomi push is not connected.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
