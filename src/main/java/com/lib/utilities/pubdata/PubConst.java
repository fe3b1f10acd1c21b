/*
 * Holds the app's internal files folder path; init must run first, or STR_FT_ROOT reads null.
 */
package com.lib.utilities.pubdata;

import android.content.Context;

public class PubConst {
    /** Root folder of the library's files. */
    public static String STR_FT_ROOT;

    public static void init(Context context) {
        STR_FT_ROOT = context.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
