/*
 * Performs single sign-on through LoginModel and stores the returned session id and secret key in
 * preferences before emitting the session id.
 */
package com.galmetra.android.defaults.app.core.engine.util;

import com.galmetra.biz.login.mvp.model.LoginModel;
import com.galmetra.lib.base.utils.TbcSPUtils;

import rx.Observable;

/**
 * 单点登录取得会话并保存
 */
public class SsoSessionUtil {

    public static Observable<String> getSessionId(String corpCode, String loginName, String sign, Long timestamp) {
        return SessionUtil.toV1(new LoginModel().sso(corpCode, loginName, sign, timestamp).map(loginResult -> {
            // Stored before emission, so a subscriber already finds both values saved; a failed
            // login stores nothing.
            TbcSPUtils.getSP().put("SESSIONID", loginResult.getSessionId());
            TbcSPUtils.getSP().put("SECRETKEY", loginResult.getSecretKey());
            return loginResult.getSessionId();
        }));
    }
}
