// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): viewer login. No server is asked: an empty
// account field, channel id or vid fails, otherwise the login succeeds (channel type ALONE), on the main looper.
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager.OnLoginListener;

public class PLVSceneLoginManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loginLive(String appId, String appSecret, String userId, String channelId,
                          OnLoginListener<PolyvLiveLoginResult> listener) {
        main.post(() -> {
            String missing = missing(appId, appSecret, userId, channelId);
            if (missing != null) listener.onLoginFailed(missing, new IllegalArgumentException(missing));
            else listener.onLoginSuccess(new PolyvLiveLoginResult(PLVLiveChannelType.ALONE));
        });
    }

    public void loginPlayback(String appId, String appSecret, String userId, String channelId, String vid,
                              OnLoginListener<PolyvPlaybackLoginResult> listener) {
        main.post(() -> {
            String missing = TextUtils.isEmpty(vid) ? "回放视频ID为空" : missing(appId, appSecret, userId, channelId);
            if (missing != null) listener.onLoginFailed(missing, new IllegalArgumentException(missing));
            else listener.onLoginSuccess(new PolyvPlaybackLoginResult(PLVLiveChannelType.ALONE));
        });
    }

    private static String missing(String appId, String appSecret, String userId, String channelId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)) return "账号信息为空";
        return TextUtils.isEmpty(channelId) ? "频道号为空" : null;
    }
}
