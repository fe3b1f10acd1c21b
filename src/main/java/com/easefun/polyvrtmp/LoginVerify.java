package com.easefun.polyvrtmp;

import com.easefun.polyvsdk.rtmp.core.login.PolyvRTMPLoginVerify;

/**
 * 登录验证类
 * <p/>
 * 登录方法 {@link #verify(String, String, LoginFailCallback)}
 * 失败回调 {@link LoginFailCallback#onFail}
 */
@Deprecated
public class LoginVerify {

    /**
     * 获取推流名称
     */
    @Deprecated
    public static String getPublishName() {
        return PolyvRTMPLoginVerify.getPublishName();
    }

    /**
     * 登录验证方法
     * <p/>
     * 失败回调{@link LoginFailCallback#onFail}
     *
     * @param username        用户名
     * @param password        密码
     * @param loginFailCallback 失败回调
     * @return 总是返回false
     */
    @Deprecated
    public static boolean verify(String username, String password, LoginFailCallback loginFailCallback) {
        // The result of the delegate is not used; failures arrive only through loginFailCallback.
        PolyvRTMPLoginVerify.verify(username, password, loginFailCallback);
        // Callers must not treat the return value as the login result, since it is false even when
        // verification succeeds.
        return false;
    }

    @Deprecated
    public static PublishClient getClient() {
        // No client is ever returned, so callers must handle null.
        return null;
    }
}
