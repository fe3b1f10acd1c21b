/*
 * Holds the current user's identity, contact details, organisation, profile images and last login
 * time, and implements Serializable so the whole object can be written out and read back. Most
 * fields have both a getter and a setter. frameUrl, organizeName and positionName have only
 * getters, and lastLoginTime has only a setter, so setting the first three or reading the last
 * needs reflective filling or serialization.
 */
package com.galmetra.android.defaults.app.mapper;

/**
 * 用户信息（与UserInfoBean同名字段，存于偏好CURRENTUSER）
 */
public class UserInfo implements java.io.Serializable {

    /**
     * All fields are String or Long, both serializable, so default serialization covers every
     * field. No serialVersionUID is declared, so the runtime derives one from the class shape, and
     * adding or removing members can stop older serialized copies from loading.
     */
    private String userId;
    private String userName;
    private String nickName;
    private String loginName;
    /**
     * Kept as a plain String field and included when the object is serialized.
     */
    private String password;
    private String corpCode;
    private String faceUrl;
    private String frameUrl;
    private String mobile;
    private String email;
    private String qq;
    private String wxNickName;
    private String organizeName;
    private String positionName;
    private String remark;
    private String customClgBgUrl;
    /**
     * A local file path kept alongside faceUrl; the class does not keep the two in step.
     */
    private String localHeadImgPath;
    private Long lastLoginTime;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomClgBgUrl() {
        return customClgBgUrl;
    }

    public void setCustomClgBgUrl(String customClgBgUrl) {
        this.customClgBgUrl = customClgBgUrl;
    }

    public String getLocalHeadImgPath() {
        return localHeadImgPath;
    }

    public void setLocalHeadImgPath(String localHeadImgPath) {
        this.localHeadImgPath = localHeadImgPath;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
