/*
 * Read-only result of an account check for password recovery: whether the check passed, whether a
 * code is needed, and the code and message that go with it.
 */
package com.galmetra.android.defaults.uc.domain;

/**
 * 找回密码账号校验结果
 */
public class VerifyPassInfo {

    private boolean isVerifyPass;

    private boolean isNeedCode;

    private String validateCode;

    private String validateMessage;

    public boolean isIsVerifyPass() {
        return isVerifyPass;
    }

    public boolean isIsNeedCode() {
        return isNeedCode;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getValidateMessage() {
        return validateMessage;
    }
}
