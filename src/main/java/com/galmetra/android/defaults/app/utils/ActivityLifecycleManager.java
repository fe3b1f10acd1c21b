/*
 * Keeps a static, newest-first list of weak references to registered activities, and applies a
 * language choice to each activity's resources as it registers. addActivity fetches the "language"
 * setting, hands it to selectLanguage and only then stores the activity; removeActivity deletes
 * entries by identity.
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * activity管理类
 */

public class ActivityLifecycleManager {
	private static List<WeakReference<Activity>> activitys = new ArrayList<WeakReference<Activity>>();

	public static void addActivity(Activity activity) {
		String language = TbcSharedpreferences.get("language",
				LanguageUtil.getSystemLanguage());
		selectLanguage(activity, language);
		// Inserting at index 0 puts the latest activity first, and the weak reference does not
		// stop that activity from being garbage collected.
		activitys.add(0, new WeakReference<Activity>(activity));
	}

	public static void selectLanguage(Activity activity, String language) {
		Resources resources = activity.getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// The first match wins: "en_US" gives ENGLISH, "zh_TW" or "zh_HK" gives TAIWAN, and an
		// unmatched value such as "fr" gives SIMPLIFIED_CHINESE.
		if (language.contains("en")) {
			configuration.locale = Locale.ENGLISH;
		} else if (language.contains("ja")) {
			configuration.locale = Locale.JAPANESE;
		} else if (language.contains("HK") || language.contains("TW")) {
			configuration.locale = Locale.TAIWAN;
		} else {
			configuration.locale = Locale.SIMPLIFIED_CHINESE;
		}
		resources.updateConfiguration(configuration, dm);
	}

	public static void removeActivity(Activity activity) {
		// WeakReference has no value equality, so match on the referenced activity
		Iterator<WeakReference<Activity>> iterator = activitys.iterator();
		while (iterator.hasNext()) {
			// The scan continues after a match, so duplicate registrations of the same activity
			// are all removed.
			if (iterator.next().get() == activity) {
				iterator.remove();
			}
		}
	}
}
