/*
 * Write-only user profile holding id, head image, name and phone; it has setters but no getters,
 * so nothing in this class reads the values back.
 */
package com.galmetra.android.defaults.live.domain;

/**
 * 推送到直播服务的用户资料（live/updateUser.do）
 */
public class PelvaDorUser {
    private String userId;
    private String head;
    private String name;
    private String phone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
