/*
 * Adds a fragment into a container id with a plain commit, so the add runs later rather than
 * immediately.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 直播界面的 Fragment 装载
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
