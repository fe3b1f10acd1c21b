/*
 * Holds the state of one road-map stage as plain fields with getters and setters, and no method
 * computes anything from another field. It is the element type of the stage-list and stage-detail
 * responses in the map service. Six exam values, from completeExam to examPassScore, each sit
 * beside a String-keyed map of the same kind. Primitive fields start at false or zero, while the
 * Integer, String, List and Map fields start as null.
 */
package com.galmetra.android.defaults.map.domain;

import com.galmetra.android.defaults.exam.domain.ExamInfo;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;

import java.util.List;
import java.util.Map;

public class MapStageDetail {

	/**
	 * roadMapId, rmProjectId and projectName are independent strings; no setter checks or fills
	 * one from another.
	 */
	private String roadMapId;

	private String userId;

	private String rmProjectId;

	private String projectName;

	private String stageId;

	private String stageName;

	/**
	 * Stored as a raw String; this class does not restrict which status values are accepted.
	 */
	private String applyStatus;

	/**
	 * Primitive, so a stage whose data never sets it reads as false rather than unknown.
	 */
	private boolean canPassStage;

	/**
	 * The setters change only their own field, so each single exam value and its map can disagree
	 * unless the caller sets both.
	 */
	private boolean completeExam;
	/**
	 * Map.get on an absent key returns null, and assigning that directly to a boolean unboxes it
	 * and throws NullPointerException; Boolean.TRUE.equals(map.get(key)) reads an absent key as
	 * false instead. The map itself is null until setCompleteExamMap is called.
	 */
	private Map<String,Boolean> completeExamMap;
	private boolean passExam;
	private Map<String,Boolean> passExamMap;
	/**
	 * Explicit false is the same as the Java default for boolean; the later false initializers on
	 * showExamResult, forceTime, forceOrder, lastStage and forceExam give the same values.
	 */
	private boolean canJoinExam = false;
	private Map<String,Boolean> canJoinExamMap;

	/**
	 * Null until set, which is a different state from an empty list; callers iterating it need to
	 * handle both.
	 */
	private List<String> mustPassExamIds;

	private String process;

	/**
	 * The must and selective score and period values come in three groups of doubles, plain, need
	 * and total, twelve in all; each defaults to 0.0 and has its own setter, and nothing here
	 * derives one group from another, so any remaining or percentage figure is computed outside
	 * this class.
	 */
	private double mustScore;

	private double selectiveScore;

	private double mustPeriod;

	private double selectivePeriod;

	private double needMustScore;
	private double needSelectiveScore;
	private double needMustPeriod;
	private double needSelectivePeriod;
	private double totalMustScore;
	private double totalSelectiveScore;
	private double totalMustPeriod;
	private double totalSelectivePeriod;

	private boolean showExamResult = false;
	private Map<String,Boolean> showExamResultMap;
	/**
	 * A primitive double, so a stage with no score set reads 0.0, the same as a real score of
	 * zero; the value alone cannot tell the two apart.
	 */
	private double examScore;
	/**
	 * Values are boxed Double, so an entry can be null; unboxing such an entry, or the null from a
	 * missing key, into a double throws NullPointerException. The same applies to
	 * examPassScoreMap.
	 */
	private Map<String,Double> examScoreMap;
	private double examPassScore;
	private Map<String,Double> examPassScoreMap;

	private double showOrder;

	private List<RmCourseInfo> stageMustCourseList;
	private List<RmCourseInfo> stageSelectiveCourseList;
	/**
	 * stageExam holds one ExamInfo and stageExamList holds many; they are set separately, so one
	 * can be null while the other has data.
	 */
	private ExamInfo stageExam;
	private List<ExamInfo> stageExamList;
	private List<KmKnowledgeDetail> stageKnowledgeList;
	private List<StageAccess> stageAssessList;
	private String stageDescription;
	/**
	 * Both are long and default to 0 when never set; the class stores them as given and does not
	 * compare them. completionTime and forceTime are likewise independent fields.
	 */
	private long startDate;
	private long endDate;
	private int completionTime;
	private boolean forceTime = false;
	private boolean forceOrder = false;
	private boolean lastStage = false;
	private boolean forceExam = false;
	private boolean finishMustCourseToExam;

	private String nextStageId;

	private String studyObjective;

	private String comments;

	private boolean afterNow;

	private boolean forceUpDate;

	//	是否超出学习周期（true：是）
	private boolean expire;


	/**
	 * Integer rather than int, so an absent value stays null; unboxing a null totalStar or
	 * gainStar into an int, for example in gainStar < totalStar, throws NullPointerException.
	 */
	private Integer totalStar;
	private Integer gainStar;

	//是否设置考试通过分数
	private boolean hadSetExamScore;
	//是否设置选修课程
	private boolean hadSetElectivePeriod;
	//是否设置选修课学分
	private boolean hadSetElectiveScore;
	//是否设置必修课程
	private boolean hadSetMustPeriod;
	//是否设置必修课程兑换学分
	private boolean hadSetMustScore;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRmProjectId() {
		return rmProjectId;
	}

	public void setRmProjectId(String rmProjectId) {
		this.rmProjectId = rmProjectId;
	}

	public String getRoadMapId() {
		return roadMapId;
	}

	public void setRoadMapId(String roadMapId) {
		this.roadMapId = roadMapId;
	}

	public String getStageId() {
		return stageId;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}

	public String getStageName() {
		return stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public boolean isCanPassStage() {
		return canPassStage;
	}

	public void setCanPassStage(boolean canPassStage) {
		this.canPassStage = canPassStage;
	}

	public boolean isCompleteExam() {
		return completeExam;
	}

	public void setCompleteExam(boolean completeExam) {
		this.completeExam = completeExam;
	}

	public Map<String, Boolean> getCompleteExamMap() {
		return completeExamMap;
	}

	/**
	 * Stores the given map reference, not a copy, so later changes the caller makes to that map
	 * show through getCompleteExamMap; the other map and list setters do the same.
	 */
	public void setCompleteExamMap(Map<String, Boolean> completeExamMap) {
		this.completeExamMap = completeExamMap;
	}

	public boolean isPassExam() {
		return passExam;
	}

	public void setPassExam(boolean passExam) {
		this.passExam = passExam;
	}

	public Map<String, Boolean> getPassExamMap() {
		return passExamMap;
	}

	public void setPassExamMap(Map<String, Boolean> passExamMap) {
		this.passExamMap = passExamMap;
	}

	public boolean isCanJoinExam() {
		return canJoinExam;
	}

	public void setCanJoinExam(boolean canJoinExam) {
		this.canJoinExam = canJoinExam;
	}

	public Map<String, Boolean> getCanJoinExamMap() {
		return canJoinExamMap;
	}

	public void setCanJoinExamMap(Map<String, Boolean> canJoinExamMap) {
		this.canJoinExamMap = canJoinExamMap;
	}

	public List<String> getMustPassExamIds() {
		return mustPassExamIds;
	}

	public void setMustPassExamIds(List<String> mustPassExamIds) {
		this.mustPassExamIds = mustPassExamIds;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public double getMustScore() {
		return mustScore;
	}

	public void setMustScore(double mustScore) {
		this.mustScore = mustScore;
	}

	public double getSelectiveScore() {
		return selectiveScore;
	}

	public void setSelectiveScore(double selectiveScore) {
		this.selectiveScore = selectiveScore;
	}

	public double getMustPeriod() {
		return mustPeriod;
	}

	public void setMustPeriod(double mustPeriod) {
		this.mustPeriod = mustPeriod;
	}

	public double getSelectivePeriod() {
		return selectivePeriod;
	}

	public void setSelectivePeriod(double selectivePeriod) {
		this.selectivePeriod = selectivePeriod;
	}

	public double getNeedSelectiveScore() {
		return needSelectiveScore;
	}

	public void setNeedSelectiveScore(double needSelectiveScore) {
		this.needSelectiveScore = needSelectiveScore;
	}

	public double getNeedMustScore() {
		return needMustScore;
	}

	public void setNeedMustScore(double needMustScore) {
		this.needMustScore = needMustScore;
	}

	public double getNeedMustPeriod() {
		return needMustPeriod;
	}

	public void setNeedMustPeriod(double needMustPeriod) {
		this.needMustPeriod = needMustPeriod;
	}

	public double getNeedSelectivePeriod() {
		return needSelectivePeriod;
	}

	public void setNeedSelectivePeriod(double needSelectivePeriod) {
		this.needSelectivePeriod = needSelectivePeriod;
	}

	public double getTotalSelectiveScore() {
		return totalSelectiveScore;
	}

	public void setTotalSelectiveScore(double totalSelectiveScore) {
		this.totalSelectiveScore = totalSelectiveScore;
	}

	public double getTotalMustScore() {
		return totalMustScore;
	}

	public void setTotalMustScore(double totalMustScore) {
		this.totalMustScore = totalMustScore;
	}

	public double getTotalMustPeriod() {
		return totalMustPeriod;
	}

	public void setTotalMustPeriod(double totalMustPeriod) {
		this.totalMustPeriod = totalMustPeriod;
	}

	public double getTotalSelectivePeriod() {
		return totalSelectivePeriod;
	}

	public void setTotalSelectivePeriod(double totalSelectivePeriod) {
		this.totalSelectivePeriod = totalSelectivePeriod;
	}

	public boolean isShowExamResult() {
		return showExamResult;
	}

	public void setShowExamResult(boolean showExamResult) {
		this.showExamResult = showExamResult;
	}

	public Map<String, Boolean> getShowExamResultMap() {
		return showExamResultMap;
	}

	public void setShowExamResultMap(Map<String, Boolean> showExamResultMap) {
		this.showExamResultMap = showExamResultMap;
	}

	public double getExamScore() {
		return examScore;
	}

	public void setExamScore(double examScore) {
		this.examScore = examScore;
	}

	public Map<String, Double> getExamScoreMap() {
		return examScoreMap;
	}

	public void setExamScoreMap(Map<String, Double> examScoreMap) {
		this.examScoreMap = examScoreMap;
	}

	public double getExamPassScore() {
		return examPassScore;
	}

	public void setExamPassScore(double examPassScore) {
		this.examPassScore = examPassScore;
	}

	public Map<String, Double> getExamPassScoreMap() {
		return examPassScoreMap;
	}

	public void setExamPassScoreMap(Map<String, Double> examPassScoreMap) {
		this.examPassScoreMap = examPassScoreMap;
	}

	public double getShowOrder() {
		return showOrder;
	}

	public void setShowOrder(double showOrder) {
		this.showOrder = showOrder;
	}

	public List<RmCourseInfo> getStageMustCourseList() {
		return stageMustCourseList;
	}

	public void setStageMustCourseList(
			List<RmCourseInfo> stageMustCourseList) {
		this.stageMustCourseList = stageMustCourseList;
	}

	public List<RmCourseInfo> getStageSelectiveCourseList() {
		return stageSelectiveCourseList;
	}

	public void setStageSelectiveCourseList(
			List<RmCourseInfo> stageSelectiveCourseList) {
		this.stageSelectiveCourseList = stageSelectiveCourseList;
	}

	public ExamInfo getStageExam() {
		return stageExam;
	}

	public void setStageExam(ExamInfo stageExam) {
		this.stageExam = stageExam;
	}

	public List<ExamInfo> getStageExamList() {
		return stageExamList;
	}

	public void setStageExamList(List<ExamInfo> stageExamList) {
		this.stageExamList = stageExamList;
	}

	public List<KmKnowledgeDetail> getStageKnowledgeList() {
		return stageKnowledgeList;
	}

	public void setStageKnowledgeList(List<KmKnowledgeDetail> stageKnowledgeList) {
		this.stageKnowledgeList = stageKnowledgeList;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public int getCompletionTime() {
		return completionTime;
	}

	public void setCompletionTime(int completionTime) {
		this.completionTime = completionTime;
	}

	public boolean isForceTime() {
		return forceTime;
	}

	public void setForceTime(boolean forceTime) {
		this.forceTime = forceTime;
	}

	public boolean isForceOrder() {
		return forceOrder;
	}

	public void setForceOrder(boolean forceOrder) {
		this.forceOrder = forceOrder;
	}

	public boolean isLastStage() {
		return lastStage;
	}

	public void setLastStage(boolean lastStage) {
		this.lastStage = lastStage;
	}

	public boolean isForceExam() {
		return forceExam;
	}

	public void setForceExam(boolean forceExam) {
		this.forceExam = forceExam;
	}

	public Integer getTotalStar() {
		return totalStar;
	}

	public void setTotalStar(Integer totalStar) {
		this.totalStar = totalStar;
	}

	public Integer getGainStar() {
		return gainStar;
	}

	public void setGainStar(Integer gainStar) {
		this.gainStar = gainStar;
	}

	public String getStudyObjective() {
		return studyObjective;
	}

	public void setStudyObjective(String studyObjective) {
		this.studyObjective = studyObjective;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getNextStageId() {
		return nextStageId;
	}

	public void setNextStageId(String nextStageId) {
		this.nextStageId = nextStageId;
	}

	public boolean isAfterNow() {
		return afterNow;
	}

	public void setAfterNow(boolean afterNow) {
		this.afterNow = afterNow;
	}

	/**
	 * Boxes the primitive field, so this getter returns Boolean.TRUE or Boolean.FALSE and never
	 * null, even when the value was never set; the same holds for the other had-set getters.
	 */
	public Boolean getHadSetExamScore() {
		return hadSetExamScore;
	}

	/**
	 * Unboxes its argument into the primitive field, so passing null throws NullPointerException;
	 * the other four had-set setters behave the same.
	 */
	public void setHadSetExamScore(Boolean hadSetExamScore) {
		this.hadSetExamScore = hadSetExamScore;
	}

	public Boolean getHadSetElectivePeriod() {
		return hadSetElectivePeriod;
	}

	public void setHadSetElectivePeriod(Boolean hadSetElectivePeriod) {
		this.hadSetElectivePeriod = hadSetElectivePeriod;
	}

	public Boolean getHadSetElectiveScore() {
		return hadSetElectiveScore;
	}

	public void setHadSetElectiveScore(Boolean hadSetElectiveScore) {
		this.hadSetElectiveScore = hadSetElectiveScore;
	}

	public Boolean getHadSetMustPeriod() {
		return hadSetMustPeriod;
	}

	public void setHadSetMustPeriod(Boolean hadSetMustPeriod) {
		this.hadSetMustPeriod = hadSetMustPeriod;
	}

	public Boolean getHadSetMustScore() {
		return hadSetMustScore;
	}

	public void setHadSetMustScore(Boolean hadSetMustScore) {
		this.hadSetMustScore = hadSetMustScore;
	}

	public boolean isForceUpDate() {
		return forceUpDate;
	}

	public void setForceUpDate(boolean forceUpDate) {
		this.forceUpDate = forceUpDate;
	}

	public boolean isFinishMustCourseToExam() {
		return finishMustCourseToExam;
	}

	public void setFinishMustCourseToExam(boolean finishMustCourseToExam) {
		this.finishMustCourseToExam = finishMustCourseToExam;
	}

	/**
	 * expire, stageDescription and stageAssessList have getters here but no setters, so within
	 * this class their values change only through direct writes to the fields.
	 */
	public boolean isExpire() {
		return expire;
	}

	public String getStageDescription() {
		return stageDescription;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this object's list;
	 * null if it was never filled.
	 */
	public List<StageAccess> getStageAssessList() {
		return stageAssessList;
	}

}
