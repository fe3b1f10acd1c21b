/*
 * Holds the current server host and URLs in static fields that are filled once, when the class
 * loads.
 */
package com.galmetra.android.defaults.app.business.constants;

import com.google.gson.Gson;
import com.galmetra.android.defaults.app.business.domain.AppEnv;
import com.galmetra.lib.base.utils.TbcSPUtils;

/**
 * 当前环境（旧模块）：与InitCenter同从偏好"CURRENTENV"读出，所选环境也存回那里
 */
public class AppEnvConstants {

    /**
     * Read from the stored JSON environment; an empty preference, or an environment without a
     * host, falls back to study.example.
     */
    public static String host = readHost();

    public static String baseDir = "biz-oim";

    public static String custom_baseDir = "custom";

    public static String baseUrl = "https://" + host + "/" + baseDir + "/";

    public static String customBaseUrl = "https://" + host + "/" + custom_baseDir + "/";

    public static String appKey;

    public static String appSecret;

    private static String readHost() {
        String currentEnvStr = TbcSPUtils.getSP().getString(AppSharedPreferenceKeyConstants.CURRENTENV, "");
        AppEnv appEnv = currentEnvStr.isEmpty() ? null : new Gson().fromJson(currentEnvStr, AppEnv.class);
        return appEnv != null && appEnv.getHost() != null ? appEnv.getHost() : "study.example";
    }
}
