/*
 * Thin wrapper over LanguageUtils.INSTANCE that applies the saved language to a context's
 * configuration. The static methods pass the given context through, while setConfiguration always
 * targets the application context from MainApplication; the singleton instance holds no state.
 */
package com.galmetra.android.defaults.me.util;

import android.content.Context;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.lib.base.utils.LanguageUtils;

/**
 * 多语言：把保存的语言设到上下文的配置上
 */
public class LanguageUtil {

    private static final LanguageUtil instance = new LanguageUtil();

    public static LanguageUtil getInstance() {
        return instance;
    }

    public static String getSystemLanguage() {
        return LanguageUtils.INSTANCE.getSystemLanguage();
    }

    public static Context attachBaseContext(Context context) {
        return LanguageUtils.INSTANCE.attachBaseContext(context);
    }

    public void setConfiguration() {
        LanguageUtils.INSTANCE.setConfiguration(MainApplication.getContext());
    }
}
