/*
 * Single-method callback interface, signalled after the requested permissions are granted.
 */
package com.easefun.polyvsdk.rtmp.chat.permission;

public interface PolyvOnGrantedListener {
    void afterPermissionsOnGranted();
}
