/*
 * Reads and writes one boolean in shared preferences under
 * AppSharedPreferenceKeyConstants.FIRSTLOGIN, through static methods with no state of their own.
 */
package com.galmetra.android.defaults.uc.repository;

import com.galmetra.android.defaults.app.business.constants.AppSharedPreferenceKeyConstants;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

/**
 * The first-login flag of the guide: true until the guide has been left once.
 */
public class HelpLocalDataSource {

    public static boolean isFirstLoginSp() {
        // Defaults to true when nothing is stored, so a fresh install counts as a first login
        // until updateFirstLoginSp(false) is saved.
        return TbcSharedpreferences.get(AppSharedPreferenceKeyConstants.FIRSTLOGIN, true);
    }

    public static void updateFirstLoginSp(boolean firstLogin) {
        TbcSharedpreferences.save(AppSharedPreferenceKeyConstants.FIRSTLOGIN, firstLogin);
    }
}
