/*
 * Search filter sent as the activityInfo query value of searchMyActivities. Status and actType can
 * be read back, while operationalActType and orderType are only set here.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 活动查询条件
 */
public class ActivityInfo {

    private String status;
    private String actType;
    private String operationalActType;
    private String orderType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setOperationalActType(String operationalActType) {
        this.operationalActType = operationalActType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}
