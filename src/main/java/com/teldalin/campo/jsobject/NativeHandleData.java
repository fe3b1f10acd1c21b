/*
 * Holds what a native notice sends a page as JSON; H5NotificationUtil.notifyResume sets only
 * notifyType.
 */
package com.teldalin.campo.jsobject;

public class NativeHandleData {
    public int code;
    public String moduleId;
    public String notifyType;
    public NativeBody body;
}
