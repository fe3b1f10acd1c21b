/*
 * Outcome of a direct HTTP request; a new instance counts as successful until setError(true) is
 * called.
 */
package com.galmetra.android.defaults.app.business.domain;

/**
 * 直接发出的HTTP请求的结果
 */
public class OpenResult {

    private boolean error;
    private String errorMsg;
    private Object value;

    public boolean isSuccess() {
        return !error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the same field as getErrorMsg.
     */
    public String getErrorMessage() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
