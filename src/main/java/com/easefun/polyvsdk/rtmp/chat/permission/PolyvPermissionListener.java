/*
 * Callback for a permission request's outcome, which is granted, denied, or needs a rationale.
 */
package com.easefun.polyvsdk.rtmp.chat.permission;

public interface PolyvPermissionListener {
    void onGranted();

    void onDenied(String[] deniedPermissions);

    void onShowRationale(String[] deniedPermissions);
}
