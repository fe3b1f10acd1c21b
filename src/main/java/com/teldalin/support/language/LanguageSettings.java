/*
 * Returns English only when the device language is "en"; every other language gives Chinese.
 */
package com.teldalin.support.language;

import java.util.Locale;

public class LanguageSettings {
    public enum Support { ZH_CN, EN_US }

    public static Support getAppLanage() {
        return "en".equals(Locale.getDefault().getLanguage()) ? Support.EN_US : Support.ZH_CN;
    }
}
