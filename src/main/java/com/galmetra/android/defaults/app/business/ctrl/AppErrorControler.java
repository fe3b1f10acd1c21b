/*
 * Handles the session-expired error code by posting a relogin event on EventBus and showing a
 * toast. It then reports to the caller that the error was handled.
 */
package com.galmetra.android.defaults.app.business.ctrl;

import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.lib.base.bean.EventUserOfflineReLogin;

import org.greenrobot.eventbus.EventBus;

public class AppErrorControler {

    /**
     * Returns true only for AppErrorCode.SESSION_EXPIRED, so callers can skip their own handling.
     * Any other code returns false with no side effects.
     */
    public static boolean handlerSpecialError(int errorCode) {
        if (AppErrorCode.SESSION_EXPIRED == errorCode ) {
            // 被踢下线的状态码是403
            EventBus.getDefault().post(new EventUserOfflineReLogin());
            ToastUtils.showShort(R.string.app_user_offline_re_login);
            return true;
        }
        return false;
    }
}
