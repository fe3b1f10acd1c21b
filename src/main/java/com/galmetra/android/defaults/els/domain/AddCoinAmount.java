/*
 * Plain serializable holder of four string fields, accountId, appCode, referld and ruleType, with
 * a getter and setter each. There is no logic: values start null and nothing checks or converts
 * them.
 */
package com.galmetra.android.defaults.els.domain;

import java.io.Serializable;

/** 金币记录 */
public class AddCoinAmount implements Serializable {
    private String accountId;
    private String appCode;
    /**
     * Accessors keep this exact spelling, getReferld and setReferld.
     */
    private String referld;
    private String ruleType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getReferld() {
        return referld;
    }

    public void setReferld(String referld) {
        this.referld = referld;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }
}
