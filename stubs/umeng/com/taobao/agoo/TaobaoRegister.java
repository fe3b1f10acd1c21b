// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): agoo registration settings.
package com.taobao.agoo;

import android.content.Context;

public final class TaobaoRegister {
    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
    }
}
