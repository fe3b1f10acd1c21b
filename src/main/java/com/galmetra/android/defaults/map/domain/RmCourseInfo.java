/*
 * A course within a learning map stage: id, name and finished flag, plus a lock flag that is the
 * only field with a setter.
 */
package com.galmetra.android.defaults.map.domain;

/**
 * 学习地图阶段中的课程
 */
public class RmCourseInfo {

	private String courseId;

	private String courseName;

	private boolean finish;

	/**
	 * 强制顺序学习时由列表计算，不来自服务端
	 */
	private boolean lock;

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public boolean isFinish() {
		return finish;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}
}
