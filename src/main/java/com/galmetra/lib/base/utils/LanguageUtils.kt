/*
 * Picks an app locale from a saved "language" preference, falling back to the system locale, and
 * applies it to a Context, typically from an Activity's attachBaseContext. The system locale is
 * reduced to a country-plus-language string, which is matched by substring against a fixed set of
 * locales. On API N and above the locale goes into a new configuration context, while older
 * versions update the given context's resources in place and return the same context.
 */
package com.galmetra.lib.base.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import androidx.annotation.RequiresApi

import java.util.Locale

object LanguageUtils {

    @TargetApi(Build.VERSION_CODES.N)
    fun getSystemLanguage(): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        // Country comes before language, so US English gives "USen" and mainland Chinese gives
        // "CNzh"; getLanguageLocale matches against this string.
        return locale.country + locale.language
    }

    private fun getLanguageLocale(): Locale {
        val language = getSystemLanguage()
        val localLanguage = TbcSPUtils.getSP().getString("language", language)
        // Checks run in this order and match substrings case-sensitively, so "USen" maps to
        // English, "HKzh" and "TWzh" to Locale.TAIWAN, and anything unmatched, including "CNzh" or
        // an empty value, to simplified Chinese.
        val locale = when {
            localLanguage.contains("en") -> {
                Locale.ENGLISH
            }
            localLanguage.contains("ja") -> {
                Locale.JAPANESE
            }
            localLanguage.contains("HK") || localLanguage.contains("TW") -> {
                Locale.TAIWAN
            }
            else -> {
                Locale.SIMPLIFIED_CHINESE
            }
        }
        return locale
    }

    @Suppress("DEPRECATION")
    fun setConfiguration(context: Context): Context {
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(getLanguageLocale())
        // The context built here is discarded; the locale change reaches the caller through the
        // resources updated in place.
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context
    }

    /**
     * 设置语言
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun createConfigurationResources(context: Context): Context {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        // On N and above the saved "language" preference is applied, defaulting to the system
        // language.
        configuration.setLocale(getLanguageLocale())
        return context.createConfigurationContext(configuration)
    }

    fun attachBaseContext(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationResources(context)
        } else {
            setConfiguration(context)
        }
    }
}
