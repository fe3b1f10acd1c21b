/*
 * Eagerly created singleton holding one int status; the value starts at 2 in every new process and
 * changes only through setAppStatus.
 */
package com.galmetra.android.defaults.app.utils;

/**
 * 应用状态：-1为进程被回收后恢复，2为正常
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = 2;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
