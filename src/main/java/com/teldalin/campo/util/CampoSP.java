/*
 * Keeps a single wrapper over the app's "campo" shared preferences. get returns null until init
 * has run with any Context, so init must come first. VideoPlayerManager also uses the same
 * preferences file.
 */
package com.teldalin.campo.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The container's preferences: the version of each module's unpacked zip. */
public class CampoSP {
    private static CampoSP instance;
    private final SharedPreferences sp;

    private CampoSP(Context context) {
        // Holds the application context rather than the one passed in, so an activity passed to
        // init is not kept alive.
        sp = context.getApplicationContext().getSharedPreferences("campo", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new CampoSP(context);
    }

    public static CampoSP get() {
        return instance;
    }

    /**
     * Reads the key "zip_version_" followed by md5, and returns an empty string when no version is
     * stored under it.
     */
    public String getCampoZipVersion(String md5) {
        return sp.getString("zip_version_" + md5, "");
    }
}
