// Stand-in for the pelvador live SDK's entry class com.pelvador.business.PelvadorSDK (renamed vendor SDK, not served): init keeps the keys, login answers the user.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

public class PelvadorSDK {
    private static boolean logEnable;
    private static String appKey;
    private static String secretKey;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void init(Context context, String key, String secret) {
        appKey = key;
        secretKey = secret;
    }

    public static void login(String username, String userpass, UserInfoDataSource.UserInfoCallback callback) {
        UserInfo info = new UserInfo();
        info.user_id = username;
        callback.onSuccess(info);
    }
}
