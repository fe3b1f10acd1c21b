// Stand-in for the Polyv live scenes SDK (vendor repository, not served by any registry): the result of launching a scene.
package com.easefun.polyv.livecommon.module.utils.result;

public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;
    private final Throwable error;

    private PLVLaunchResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.error = success ? null : new IllegalArgumentException(errorMessage);
    }

    public static PLVLaunchResult success() { return new PLVLaunchResult(true, null); }

    public static PLVLaunchResult error(String errorMessage) { return new PLVLaunchResult(false, errorMessage); }

    public boolean isSuccess() { return success; }

    public String getErrorMessage() { return errorMessage; }

    public Throwable getError() { return error; }
}
