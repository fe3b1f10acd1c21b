// Stand-in for the Umeng/ACCS vendor push channel (not served by a registry): Meizu push receiver base; no Meizu messages are handled.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
