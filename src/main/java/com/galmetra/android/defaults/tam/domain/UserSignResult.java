/*
 * Holds one user's sign-in result for an activity (its id, name, ranking and score, and whether
 * sign-in photos are enabled) and lets it be passed between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor, reached through CREATOR, must handle the five
 * fields in the same order.
 */
package com.galmetra.android.defaults.tam.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户签到结果实体类
 **/
public class UserSignResult implements Parcelable {
    private String activityId;
    //签到排名
    private Integer signRanking;
    //活动名称
    private String activityName;
    //签到分数
    private Integer signScore;
    //是否开放签到照
    private boolean enablePic;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Integer getSignRanking() {
        return signRanking;
    }

    public void setSignRanking(Integer signRanking) {
        this.signRanking = signRanking;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Integer getSignScore() {
        return signScore;
    }

    public void setSignScore(Integer signScore) {
        this.signScore = signScore;
    }

    public boolean isEnablePic() {
        return enablePic;
    }

    public void setEnablePic(boolean enablePic) {
        this.enablePic = enablePic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        // writeValue is used for the Integer fields so that a null ranking or score survives the
        // round trip; readValue in the constructor returns it as null again.
        dest.writeValue(this.signRanking);
        dest.writeString(this.activityName);
        dest.writeValue(this.signScore);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(this.enablePic ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserSignResult() {
    }

    /**
     * Private, so outside this class a parcel becomes an instance only through CREATOR. The reads
     * must follow the write order above.
     */
    private UserSignResult(Parcel in) {
        this.activityId = in.readString();
        this.signRanking = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activityName = in.readString();
        this.signScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.enablePic = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserSignResult> CREATOR = new Parcelable.Creator<UserSignResult>() {
        @Override
        public UserSignResult createFromParcel(Parcel source) {
            return new UserSignResult(source);
        }

        @Override
        public UserSignResult[] newArray(int size) {
            return new UserSignResult[size];
        }
    };
}
