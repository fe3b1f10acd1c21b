/*
 * A Parcelable task item of a course, which may hold child items of the same type, forming a tree.
 * Besides the server fields, it carries display fields: values copied from the parent, a position,
 * and first/last/middle/single flags. Other code sets these through the setters; nothing in this
 * class computes them. Parcelling writes every field, including the flags, so the computed layout
 * survives passing between screens. The Parcel constructor must mirror writeToParcel field for
 * field.
 */
package com.galmetra.android.defaults.tmc.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课的学习任务项（可含子项）；位置标记由列表展开时计算
 */
public class TmcCourseSco implements Parcelable {

	/**
	 * Has a getter only; nothing in this class assigns it.
	 */
	private String resourceId;
	private String courseTitle;
	private String coverImgUrl;
	private String remark;
	private String completedStatus;
	/**
	 * Boxed Long, so a missing completion date stays null. The formatted completedTime is kept
	 * separately as a string.
	 */
	private Long completedDate;
	private String completedTime;
	/**
	 * A boxed flag from the data, separate from the primitive layout flags below.
	 */
	private Boolean lastItem;
	/**
	 * The credit needed to unlock this item; it is null when no value is present.
	 */
	private Double unlockCredit;
	/**
	 * Must be Parcelable, since it is written with writeParcelable.
	 */
	private TmcMaterialInfo materialInfo;
	/**
	 * Nested items of the same type; parcelling recurses through them.
	 */
	private List<TmcCourseSco> children;
	/**
	 * The parent's state, id and unlock credit, stored on the item itself and set only through the
	 * setters below.
	 */
	private String parentCompletedState;
	private String parentTaskId;
	private Double parentUnlockCredit;
	/**
	 * Has a setter and is parcelled, but this class exposes no getter for it.
	 */
	private int itemPosition;
	/**
	 * The primitive layout flags default to false until a caller sets them.
	 */
	private boolean parentSingle;
	private boolean childrenSingle;
	private boolean totalFirst;
	private boolean totalLast;
	private boolean first;
	private boolean last;
	private boolean middle;
	private boolean lastChildren;

	/**
	 * Leaves every field null or false, ready for the setters.
	 */
	public TmcCourseSco() {
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public void setCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
	}

	public String getCoverImgUrl() {
		return coverImgUrl;
	}

	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCompletedStatus() {
		return completedStatus;
	}

	public Long getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Long completedDate) {
		this.completedDate = completedDate;
	}

	public String getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(String completedTime) {
		this.completedTime = completedTime;
	}

	public Boolean getLastItem() {
		return lastItem;
	}

	public void setLastItem(Boolean lastItem) {
		this.lastItem = lastItem;
	}

	public Double getUnlockCredit() {
		return unlockCredit;
	}

	public TmcMaterialInfo getMaterialInfo() {
		return materialInfo;
	}

	public List<TmcCourseSco> getChildren() {
		return children;
	}

	public String getParentCompletedState() {
		return parentCompletedState;
	}

	public void setParentCompletedState(String parentCompletedState) {
		this.parentCompletedState = parentCompletedState;
	}

	public String getParentTaskId() {
		return parentTaskId;
	}

	public void setParentTaskId(String parentTaskId) {
		this.parentTaskId = parentTaskId;
	}

	public Double getParentUnlockCredit() {
		return parentUnlockCredit;
	}

	public void setParentUnlockCredit(Double parentUnlockCredit) {
		this.parentUnlockCredit = parentUnlockCredit;
	}

	public void setItemPosition(int itemPosition) {
		this.itemPosition = itemPosition;
	}

	public boolean isParentSingle() {
		return parentSingle;
	}

	public void setParentSingle(boolean parentSingle) {
		this.parentSingle = parentSingle;
	}

	public boolean isChildrenSingle() {
		return childrenSingle;
	}

	public void setChildrenSingle(boolean childrenSingle) {
		this.childrenSingle = childrenSingle;
	}

	public boolean isTotalFirst() {
		return totalFirst;
	}

	public void setTotalFirst(boolean totalFirst) {
		this.totalFirst = totalFirst;
	}

	public boolean isTotalLast() {
		return totalLast;
	}

	public void setTotalLast(boolean totalLast) {
		this.totalLast = totalLast;
	}

	public boolean isFirst() {
		return first;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public boolean isMiddle() {
		return middle;
	}

	public void setMiddle(boolean middle) {
		this.middle = middle;
	}

	public boolean isLastChildren() {
		return lastChildren;
	}

	public void setLastChildren(boolean lastChildren) {
		this.lastChildren = lastChildren;
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding a field means inserting it at the
	 * same spot in both methods.
	 */
	protected TmcCourseSco(Parcel in) {
		resourceId = in.readString();
		courseTitle = in.readString();
		coverImgUrl = in.readString();
		remark = in.readString();
		completedStatus = in.readString();
		// readValue restores null for a boxed value that was written as null.
		completedDate = (Long) in.readValue(Long.class.getClassLoader());
		completedTime = in.readString();
		lastItem = (Boolean) in.readValue(Boolean.class.getClassLoader());
		unlockCredit = (Double) in.readValue(Double.class.getClassLoader());
		// Returns null if a null material was written.
		materialInfo = in.readParcelable(TmcMaterialInfo.class.getClassLoader());
		// Rebuilds the child subtree recursively through CREATOR; it is null when the written list
		// was null.
		children = in.createTypedArrayList(TmcCourseSco.CREATOR);
		parentCompletedState = in.readString();
		parentTaskId = in.readString();
		parentUnlockCredit = (Double) in.readValue(Double.class.getClassLoader());
		// A primitive int, so an unset position reads back as 0.
		itemPosition = in.readInt();
		// Each boolean is stored as one byte, and any non-zero byte reads as true.
		parentSingle = in.readByte() != 0;
		childrenSingle = in.readByte() != 0;
		totalFirst = in.readByte() != 0;
		totalLast = in.readByte() != 0;
		first = in.readByte() != 0;
		last = in.readByte() != 0;
		middle = in.readByte() != 0;
		lastChildren = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract for the Parcel constructor above.
		dest.writeString(resourceId);
		dest.writeString(courseTitle);
		dest.writeString(coverImgUrl);
		dest.writeString(remark);
		dest.writeString(completedStatus);
		dest.writeValue(completedDate);
		dest.writeString(completedTime);
		dest.writeValue(lastItem);
		dest.writeValue(unlockCredit);
		// Passes the caller's flags on to the nested material.
		dest.writeParcelable(materialInfo, flags);
		// Each child writes its own children in turn, so the whole subtree goes into the Parcel.
		dest.writeTypedList(children);
		dest.writeString(parentCompletedState);
		dest.writeString(parentTaskId);
		dest.writeValue(parentUnlockCredit);
		dest.writeInt(itemPosition);
		// true is written as 1 and false as 0, matching the `!= 0` reads.
		dest.writeByte((byte) (parentSingle ? 1 : 0));
		dest.writeByte((byte) (childrenSingle ? 1 : 0));
		dest.writeByte((byte) (totalFirst ? 1 : 0));
		dest.writeByte((byte) (totalLast ? 1 : 0));
		dest.writeByte((byte) (first ? 1 : 0));
		dest.writeByte((byte) (last ? 1 : 0));
		dest.writeByte((byte) (middle ? 1 : 0));
		dest.writeByte((byte) (lastChildren ? 1 : 0));
	}

	@Override
	public int describeContents() {
		// No file descriptors are held, so no content flags are reported.
		return 0;
	}

	/**
	 * Required by Parcelable. Also used by the constructor above to read the children list.
	 */
	public static final Creator<TmcCourseSco> CREATOR = new Creator<TmcCourseSco>() {
		@Override
		public TmcCourseSco createFromParcel(Parcel in) {
			return new TmcCourseSco(in);
		}

		@Override
		public TmcCourseSco[] newArray(int size) {
			return new TmcCourseSco[size];
		}
	};
}
