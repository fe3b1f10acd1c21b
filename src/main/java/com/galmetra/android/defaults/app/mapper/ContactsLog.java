/*
 * Pairs a user id with a last-modified time. The no-argument constructor leaves both null for the
 * setters to fill later, while the two-argument constructor sets both at once.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 通讯录更新记录
 */
public class ContactsLog {

    private String userId;
    private Long lastModifyTime;

    public ContactsLog() {
    }

    public ContactsLog(String userId, Long lastModifyTime) {
        this.userId = userId;
        this.lastModifyTime = lastModifyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
