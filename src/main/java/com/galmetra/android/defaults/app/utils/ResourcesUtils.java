/*
 * Reads values from MainApplication's Resources so callers need no Context, which means the
 * application instance must already exist. The string getters map a result that
 * StringUtils.isNotBlank rejects to an empty string; the other getters pass through what Resources
 * returns.
 */
package com.galmetra.android.defaults.app.utils;

import android.graphics.drawable.Drawable;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.mc.character.StringUtils;

public class ResourcesUtils {
    public static String getString(int id) {
        String result = MainApplication.getInstance().getResources().getString(id);
        // A string that StringUtils.isNotBlank rejects, such as one of only spaces, is returned as
        // "".
        return StringUtils.isNotBlank(result) ? result : "";
    }

    public static String getString(int id, Object... formatArgs) {
        // formatArgs are applied by Resources.getString before the blank check.
        String result = MainApplication.getInstance().getResources().getString(id, formatArgs);
        return StringUtils.isNotBlank(result) ? result : "";
    }

    public static int getInt(int id) {
        Integer result = MainApplication.getInstance().getResources().getInteger(id);
        return result != null ? result.intValue() : 0;
    }

    public static boolean getBoolean(int id) {
        Boolean result = MainApplication.getInstance().getResources().getBoolean(id);
        return result != null ? result.booleanValue() : false;
    }

    public static int getColor(int id) {
        return MainApplication.getInstance().getResources().getColor(id);
    }

    public static int getDimen(int dimenId) {
        // getDimension returns pixels as a float, and the cast truncates, e.g. 10.7 becomes 10.
        return (int) MainApplication.getInstance().getResources().getDimension(dimenId);
    }

    public static Drawable getDrawable(int id) {
        return MainApplication.getInstance().getResources().getDrawable(id);
    }
}
