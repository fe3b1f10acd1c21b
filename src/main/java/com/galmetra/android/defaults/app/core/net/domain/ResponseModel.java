/*
 * Generic response envelope filled by Gson from the server's JSON.
 */
package com.galmetra.android.defaults.app.core.net.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的统一结构，code为1001时成功
 */
public class ResponseModel<T> {

    private int code;
    private String msg;
    /**
     * Read from bizResult, or from result when the JSON uses that key instead.
     */
    @SerializedName(value = "bizResult", alternate = {"result"})
    private T result;
    /**
     * Filled only when the server sends it; RxJavaUtil passes it on for verify errors.
     */
    private String verifyCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
