/*
 * Reads app metadata. Version name, version code and package name come from utilcode's AppUtils.
 * The current process name is found by matching this process's pid against the running app
 * processes.
 */
package com.galmetra.android.mc.util;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * 应用信息
 */
public class AppInfoUtil {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Returns null when there is no ActivityManager, no process list, or no entry with this
        // pid.
        return null;
    }
}
