/*
 * Business error carrying a string error code and cause; the cause is also the exception message.
 */
package com.galmetra.android.defaults.app.core.net.domain;

/**
 * 接口返回的业务错误
 */
public class AppOpenException extends RuntimeException {

    private final String errorCode;
    private final String errorCause;
    private String verifyCode;
    private Object[] args;

    public AppOpenException(String errorCode, String errorCause) {
        super(errorCause);
        this.errorCode = errorCode;
        this.errorCause = errorCause;
    }

    public AppOpenException(String errorCode, String errorCause, String verifyCode) {
        this(errorCode, errorCause);
        // Only this constructor sets verifyCode; the two-argument form leaves it null.
        this.verifyCode = verifyCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorCause() {
        return errorCause;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public Object[] getArgs() {
        return args;
    }
}
