// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): no ACCS connection is made.
package com.taobao.accs;

import android.content.Context;

public final class ACCSClient {
    private ACCSClient() {
    }

    public static void init(Context context, AccsClientConfig config) {
    }
}
