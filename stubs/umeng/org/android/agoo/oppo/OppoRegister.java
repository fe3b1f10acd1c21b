// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): OPPO push is not connected.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
