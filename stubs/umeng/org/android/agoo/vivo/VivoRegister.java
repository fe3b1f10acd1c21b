// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): vivo push is not connected.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
