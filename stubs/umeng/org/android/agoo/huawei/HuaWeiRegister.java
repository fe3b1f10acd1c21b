// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): Huawei push is not connected.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
