/*
 * Read-only project data exposed through getters only. The numeric fields are boxed types, so they
 * can be null when absent, and completion is kept as a string.
 */
package com.galmetra.android.defaults.map.domain;

/**
 * 学习地图项目信息
 */
public class RoadMapProjectInfo {

	private String projectId;

	private String projectName;

	private Integer totalStage;

	private String complete;

	private String certName;

	private Double totalCoursePeriod;

	private Double totalCourseScore;

	public String getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public Integer getTotalStage() {
		return totalStage;
	}

	public String getComplete() {
		return complete;
	}

	public String getCertName() {
		return certName;
	}

	public Double getTotalCoursePeriod() {
		return totalCoursePeriod;
	}

	public Double getTotalCourseScore() {
		return totalCourseScore;
	}
}
