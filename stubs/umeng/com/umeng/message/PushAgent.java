// Stand-in for the Umeng push SDK (not served by a registry): local registration with a per-process token; aliases accepted.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    /**
     * This makes a new random token at each process start, whereas Umeng keeps a device token
     * across launches.
     */
    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(() -> callback.onSuccess(DEVICE_TOKEN));
    }

    public void addAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        main.post(() -> callback.onMessage(true, "alias " + type + ":" + alias + " set"));
    }
}
