/*
 * Parcelable WeChat login profile with openid, unionid, nickname and avatar URL, read-only through
 * getters. The fields are written and read back in one fixed order. A new field therefore has to
 * be added at the same position in both writeToParcel and the Parcel constructor.
 */
package com.galmetra.android.defaults.wxapi.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信登录用户信息
 */
public class WxLoginUserInfo implements Parcelable {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. A mismatch would shift every later
     * field into the wrong member.
     */
    protected WxLoginUserInfo(Parcel in) {
        openid = in.readString();
        unionid = in.readString();
        nickname = in.readString();
        headimgurl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up to rebuild instances from a Parcel, so it has to stay public,
     * static and final with this exact name.
     */
    public static final Creator<WxLoginUserInfo> CREATOR = new Creator<WxLoginUserInfo>() {
        @Override
        public WxLoginUserInfo createFromParcel(Parcel in) {
            return new WxLoginUserInfo(in);
        }

        @Override
        public WxLoginUserInfo[] newArray(int size) {
            return new WxLoginUserInfo[size];
        }
    };
}
