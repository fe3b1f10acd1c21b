/*
 * Holds one contact's id, name, face url and pinyin, plus two flags. The flags are primitive
 * booleans, so they start false and never hold null. The four-argument constructor leaves them
 * false.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 通讯录联系人
 */
public class EimContacts {

    private String userId;
    private String userName;
    private String faceUrl;
    /**
     * Stored as given; the class does not derive it from userName, so callers must set it to
     * match.
     */
    private String pinyin;
    /**
     * Defaults to false, and a reused instance keeps its last value until setSelected is called
     * again.
     */
    private boolean selected;
    private boolean joinedGroup;

    public EimContacts() {
    }

    public EimContacts(String userId, String userName, String faceUrl, String pinyin) {
        this.userId = userId;
        this.userName = userName;
        this.faceUrl = faceUrl;
        this.pinyin = pinyin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getJoinedGroup() {
        return joinedGroup;
    }

    public void setJoinedGroup(boolean joinedGroup) {
        this.joinedGroup = joinedGroup;
    }
}
