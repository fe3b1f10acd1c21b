/*
 * Evaluation record passed to and from the server. courseId can only be set here, status holds the
 * evaluation, and the boxed counts stay null until a value is given.
 */
package com.galmetra.android.defaults.tmc.domain;

/**
 * 用户对微课的评价记录：状态 USEFUL（有用）/ USELESS（没用），为空表示尚未评价
 */
public class UserPraiseRecord {

	private String courseId;
	private String status;
	/**
	 * Boxed, so a missing count is null rather than 0.
	 */
	private Integer praiseCount;
	private Integer unPraiseCount;

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}

	public Integer getUnPraiseCount() {
		return unPraiseCount;
	}

	public void setUnPraiseCount(Integer unPraiseCount) {
		this.unPraiseCount = unPraiseCount;
	}
}
