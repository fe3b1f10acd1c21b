// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): streamer login. No server is asked: an empty channel
// id or password fails, otherwise the login succeeds with a VO filled from the arguments.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.feature.login.model.PLVLoginVO;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loginStreamerNew(String channelId, String password, OnLoginListener<PLVLoginVO> listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(password)) {
                String message = TextUtils.isEmpty(channelId) ? "频道号为空" : "密码为空";
                listener.onLoginFailed(message, new IllegalArgumentException(message));
                return;
            }
            PLVLoginVO vo = new PLVLoginVO();
            vo.channelId = channelId;
            vo.interactUid = channelId;
            vo.role = "teacher";
            vo.teacherActor = "讲师";
            vo.isOnlyAudio = "N";
            listener.onLoginSuccess(vo);
        });
    }
}
