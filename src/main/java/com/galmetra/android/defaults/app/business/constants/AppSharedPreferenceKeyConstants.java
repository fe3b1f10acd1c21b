/*
 * Names the SharedPreferences keys that app values are stored under. Each constant's string is the
 * actual stored key. Renaming a constant is harmless, but changing a string value leaves entries
 * saved under the old key unreachable. Note that FIRSTLOGIN maps to a lowercase value unlike most
 * others.
 */
package com.galmetra.android.defaults.app.business.constants;

public class AppSharedPreferenceKeyConstants {
    /**
     * InitCenter.initEnvConfig reads this key and expects a JSON-serialized AppEnv under it. It
     * falls back to a default host when the value is missing or empty.
     */
    public static final String CURRENTENV = "CURRENTENV";
    public static final String HISTORYTABS = "HISTORYTABS";
    public static final String FIRSTLOGIN = "first_login";
    public static final String UGC_HRLP_FIRST = "ugc_hrlp_first";
    public static final String FIRST_SEE = "FIRST_SEE";//AR 用法引导

    public static final String WIFI_DOWNLOAD_REMINDER_KEY = "WIFI_DOWNLOAD_REMINDER_KEY";



    public static final String LIVE_IS_WATCH = "LIVE_IS_WATCH";

    public static final String DIS_WORK_CIRCLE_DETAIL ="DIS_WORK_CIRCLE_DETAIL";
    public static final String DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID ="DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID";

    public static final String ELS_SHARE_INTERFACE_SCORE="ELS_SHARE_INTERFACE_SCORE";
    public static final String ELS_SHARE_INTERFACE_COIN_AMOUNT ="ELS_SHARE_INTERFACE_COIN_AMOUNT";
    public static final String ELS_SHARE_INTERFACE_TRANS_AMOUNT="ELS_SHARE_INTERFACE_TRANS_AMOUNT";
}
