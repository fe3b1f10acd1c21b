// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): Meizu push is not connected.
package org.android.agoo.mezu;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
