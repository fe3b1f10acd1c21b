/*
 * A Parcelable course model that carries its list of TmcCourseSco task items, so a course can
 * travel between screens in an Intent or Bundle. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order. Boxed numbers and booleans go through readValue and
 * writeValue so that nulls survive the round trip. The item list is parcelled element by element
 * through TmcCourseSco.CREATOR.
 */
package com.galmetra.android.defaults.tmc.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课：课程信息与其学习任务项
 */
public class TimeMicroCourse implements Parcelable {

	private String id;
	private String courseTitle;
	private String coverImgUrl;
	private String summary;
	private String tagName;
	private String courseStandard;
	/**
	 * Boxed so that an absent period stays null rather than 0.
	 */
	private Double coursePeriod;
	private Double score;
	private String templateId;
	private Integer selectedCount;
	private Boolean recommend;
	private String courseStatus;
	private Boolean finishStatus;
	private String currentItemId;
	private String currentItemTitle;
	/**
	 * Each entry is parcelled recursively, including its own children.
	 */
	private List<TmcCourseSco> courseItems;

	/**
	 * Leaves every field null; used when an instance is built other than from a Parcel.
	 */
	public TimeMicroCourse() {
	}

	public String getId() {
		return id;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public String getCoverImgUrl() {
		return coverImgUrl;
	}

	public String getSummary() {
		return summary;
	}

	public String getTagName() {
		return tagName;
	}

	public String getCourseStandard() {
		return courseStandard;
	}

	public Double getCoursePeriod() {
		return coursePeriod;
	}

	public Double getScore() {
		return score;
	}

	public String getTemplateId() {
		return templateId;
	}

	public Integer getSelectedCount() {
		return selectedCount;
	}

	public Boolean getRecommend() {
		return recommend;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	public Boolean getFinishStatus() {
		return finishStatus;
	}

	public String getCurrentItemId() {
		return currentItemId;
	}

	public String getCurrentItemTitle() {
		return currentItemTitle;
	}

	public List<TmcCourseSco> getCourseItems() {
		return courseItems;
	}

	/**
	 * The reads must follow the order of writeToParcel exactly. One read out of place shifts every
	 * later field and corrupts the object.
	 */
	protected TimeMicroCourse(Parcel in) {
		id = in.readString();
		courseTitle = in.readString();
		coverImgUrl = in.readString();
		summary = in.readString();
		tagName = in.readString();
		courseStandard = in.readString();
		// readValue first reads the type tag written by writeValue, so a null Double comes back as
		// null.
		coursePeriod = (Double) in.readValue(Double.class.getClassLoader());
		score = (Double) in.readValue(Double.class.getClassLoader());
		templateId = in.readString();
		selectedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		recommend = (Boolean) in.readValue(Boolean.class.getClassLoader());
		courseStatus = in.readString();
		finishStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
		currentItemId = in.readString();
		currentItemTitle = in.readString();
		// createTypedArrayList returns null when writeTypedList was given null, so courseItems may
		// be null after unparcelling.
		courseItems = in.createTypedArrayList(TmcCourseSco.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract for the Parcel constructor above.
		dest.writeString(id);
		dest.writeString(courseTitle);
		dest.writeString(coverImgUrl);
		dest.writeString(summary);
		dest.writeString(tagName);
		dest.writeString(courseStandard);
		dest.writeValue(coursePeriod);
		dest.writeValue(score);
		dest.writeString(templateId);
		dest.writeValue(selectedCount);
		dest.writeValue(recommend);
		dest.writeString(courseStatus);
		dest.writeValue(finishStatus);
		dest.writeString(currentItemId);
		dest.writeString(currentItemTitle);
		// writeTypedList writes the size, then each item, and writes -1 for a null list.
		dest.writeTypedList(courseItems);
	}

	@Override
	public int describeContents() {
		// The object holds no file descriptors, so no content flags are reported.
		return 0;
	}

	/**
	 * Required by Parcelable; rebuilds instances through the Parcel constructor.
	 */
	public static final Creator<TimeMicroCourse> CREATOR = new Creator<TimeMicroCourse>() {
		@Override
		public TimeMicroCourse createFromParcel(Parcel in) {
			return new TimeMicroCourse(in);
		}

		@Override
		public TimeMicroCourse[] newArray(int size) {
			return new TimeMicroCourse[size];
		}
	};
}
