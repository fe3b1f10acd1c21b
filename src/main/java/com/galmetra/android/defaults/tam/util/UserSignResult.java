/*
 * Parcelable record of one sign-in result, holding the activity id and name, the sign ranking, the
 * score earned and whether photos are allowed. writeToParcel and the private Parcel constructor
 * handle the fields in the same order, and both must keep it. CREATOR is what Android uses to
 * rebuild instances from a Parcel.
 */
package com.galmetra.android.defaults.tam.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录用户签到信息
 **/
public class UserSignResult implements Parcelable {

	/**
	 * 课程id
	 */
	private String activityId;

	/**
	 * 上课顺序
	 */
	private Integer signRanking;

	/**
	 * 课程名称
	 */
	private String activityName;

	/**
	 * 获得积分
	 */
	private Integer signScore;

	/**
	 * 是否支持拍照
	 */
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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.activityId);
		// writeValue is used for the Integer fields so that a null ranking or score survives the
		// round trip, since readValue gives it back as null.
		dest.writeValue(this.signRanking);
		dest.writeString(this.activityName);
		dest.writeValue(this.signScore);
		// The boolean is stored as a single byte, 1 for true and 0 for false.
		dest.writeByte(this.enablePic ? (byte) 1 : (byte) 0);
	}

	/**
	 * Empty constructor for building a result through its setters.
	 */
	public UserSignResult() {
	}

	private UserSignResult(Parcel in) {
		this.activityId = in.readString();
		// Reads must follow the write order exactly, or the fields pick up each other's data.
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
