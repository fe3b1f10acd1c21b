// Stand-in for the Umeng share SDK (not served by a registry): sign-in reports onError (platform not installed).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " 客户端未安装"));
        });
    }

    /**
     * Ignores the result; the Umeng SDK passes it to the platform handler so its listener fires.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
