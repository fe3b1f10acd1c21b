/*
 * Holds one exam's record as a mutable bean: identifiers and text, start and end times, pass and
 * make-up settings, ranking options, device and screen flags, and scoring options. Every field is
 * private except passRateFin. Values go in and come out through accessors that store and return
 * them unchanged, with one exception: getExamStatus normalizes the stored status each time it is
 * read. Most fields are boxed types, so a value that was never set reads back as null, while the
 * few primitives read as 0 or false. The class keeps no rules between fields; for example,
 * examTimeLength and defaultExamTimeLength, or passRate and passRateFin, sit side by side and are
 * never derived from each other.
 */
package com.galmetra.android.defaults.exam.domain;

import android.util.Log;

import com.galmetra.lib.base.constant.CommonConstant;

/**
 * The class declares no constructor, so it has only the implicit no-arg one, and every field
 * starts at its Java default. Unlike ExamPagerBean, it does not implement Serializable.
 */
public class ExamInfoNew {

    private String examId;
    private String examCode;
    private String examType;
    private String examName;
    private String examExplain;
    /**
     * Boxed, like most fields here: it is null until set, and unboxing it in arithmetic or in a
     * condition throws NullPointerException.
     */
    private Double credit;
    private Long startTime;
    private Long endTime;
    private String paperId;
    private String referId;
    private String sponsor;
    private String certId;
    private String certName;
    /**
     * Kept exactly as it was set, with its case and underscores intact; only getExamStatus
     * rewrites the value, and only in the copy it returns.
     */
    private String examStatus;
    /**
     * A primitive, so it reads 0.0 when never set and cannot be told apart from a real zero mark,
     * unlike the boxed totalMarkFin, which reads null.
     */
    private double mark;
    private Integer examTimeLength;
    private Integer passRate;
    private Long makeupCount;
    /**
     * The is-prefixed Boolean fields (this one, isAutoMakeUp, isShowRank, isShowRankButton,
     * isAutoJudge, isAdmin and isPhone) have accessors without the prefix, such as getCanMakeup
     * and setCanMakeup. Bean introspection therefore names the property canMakeup, while the field
     * itself is isCanMakeup. A null flag used as in if (getCanMakeup()) throws
     * NullPointerException on unboxing.
     */
    private Boolean isCanMakeup;
    private String makeupType;
    private Integer takeLimit;
    private Double takeCredit;
    private Boolean isAutoMakeUp;
    /**
     * A String, not a Boolean like the other is-prefixed fields, and its accessors keep the prefix
     * (getIsAllowBack), so its property name is isAllowBack and its values are compared as text.
     */
    private String isAllowBack;
    private Boolean isShowRank;
    private String showRankType;
    private Boolean isShowRankButton;
    private Boolean needValidate;
    private Integer cutNums;
    private Boolean openCutScreen;
    private Boolean openScreenshots;
    private String viewAnswer;
    private Integer noOperateLimit;
    private String judgeWay;
    private String examMode;
    private Double totalMarkFin;
    /**
     * The only non-private field: being protected, it can be read and written directly by
     * subclasses and by classes in this package, without going through the accessors. It is stored
     * apart from passRate and is never computed from it.
     */
    protected Integer passRateFin;
    private Boolean isAutoJudge;
    private Boolean isAdmin;
    private Boolean isPhone;
    private Boolean showMakeUp;
    private Boolean allowUsePhone;
    private Boolean faceDetectionExam;
    private Long handInTime;

    /**
     * currentRank and minimumSubmissionTime are primitive ints, so each reads 0 when never set.
     */
    private int currentRank;
    /**
     * Nothing here falls back to this value when examTimeLength is null; getExamTimeLength returns
     * its own field as stored, null included.
     */
    private Integer defaultExamTimeLength;
    /**
     * This flag and minimumSubmissionTime are independent: the int keeps whatever was set, or 0,
     * whether the flag is null, false or true.
     */
    private Boolean enableMinimumSubmissionTime;
    private int minimumSubmissionTime;
  

    private String client;

    private Boolean multipleScoreMechanism;
    private Boolean multipleNationalStandard;
    private Boolean hiddenPassCondition;
    private Boolean allowElectronicPicture;
    private Boolean allowElectronicSignature;
    private Boolean continueExam;// 是否允许继续考试


    /**
     * A primitive boolean that defaults to false, so its getter takes the is-form,
     * isAllowDownload, instead of a get-form.
     */
    private boolean allowDownload;

    public Boolean getAllowUsePhone() {
        return allowUsePhone;
    }

    public void setAllowUsePhone(Boolean allowUsePhone) {
        this.allowUsePhone = allowUsePhone;
    }

    public Boolean getFaceDetectionExam() {
        return faceDetectionExam;
    }

    public void setFaceDetectionExam(Boolean faceDetectionExam) {
        this.faceDetectionExam = faceDetectionExam;
    }

    public Long getHandInTime() {
        return handInTime;
    }

    public void setHandInTime(Long handInTime) {
        this.handInTime = handInTime;
    }
    
    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamExplain() {
        return examExplain;
    }

    public void setExamExplain(String examExplain) {
        this.examExplain = examExplain;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * Returns a normalized copy of the stored status: lowercased, with every underscore removed.
     * For example, "IN_PROGRESS" becomes "inprogress" and "Done" becomes "done". The field is
     * never changed, so each call repeats the work, and passing this result back to setExamStatus
     * stores the normalized form. examStatus must be set first, because toLowerCase on null throws
     * NullPointerException.
     */
    public String getExamStatus() {
        //处理下划线状态
        String newExamStatus = examStatus.toLowerCase().replaceAll("_","");
        
        // Logs only when CommonConstant.getDebugMode() returns true, writing the raw and
        // normalized values side by side under the tag ExamInfoNew.
        if (CommonConstant.getDebugMode()) {
            Log.d("ExamInfoNew", "getExamStatus:oriStatus:" + examStatus + "--newExamStatus:" + newExamStatus);
        }
        return newExamStatus;
    }

    /**
     * Stores the value raw; normalization happens only when it is read back through getExamStatus.
     */
    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public double getMark() {
        return mark;
    }

    public void setMark(double mark) {
        this.mark = mark;
    }

    public Integer getExamTimeLength() {
        return examTimeLength;
    }

    public void setExamTimeLength(Integer examTimeLength) {
        this.examTimeLength = examTimeLength;
    }

    public Integer getPassRate() {
        return passRate;
    }

    public void setPassRate(Integer passRate) {
        this.passRate = passRate;
    }

	public Integer getPassRateFin() {
		return passRateFin;
	}

	public void setPassRateFin(Integer passRateFin) {
		this.passRateFin = passRateFin;
	}

    public Long getMakeupCount() {
        return makeupCount;
    }

    public void setMakeupCount(Long makeupCount) {
        this.makeupCount = makeupCount;
    }

    public Boolean getCanMakeup() {
        return isCanMakeup;
    }

    public void setCanMakeup(Boolean canMakeup) {
        isCanMakeup = canMakeup;
    }

    public Boolean getShowMakeUp() {
        return showMakeUp;
    }

    public void setShowMakeUp(Boolean showMakeUp) {
        this.showMakeUp = showMakeUp;
    }

    public String getMakeupType() {
        return makeupType;
    }

    public void setMakeupType(String makeupType) {
        this.makeupType = makeupType;
    }

    public Integer getTakeLimit() {
        return takeLimit;
    }

    public void setTakeLimit(Integer takeLimit) {
        this.takeLimit = takeLimit;
    }

    public Double getTakeCredit() {
        return takeCredit;
    }

    public void setTakeCredit(Double takeCredit) {
        this.takeCredit = takeCredit;
    }

    public Boolean getAutoMakeUp() {
        return isAutoMakeUp;
    }

    public void setAutoMakeUp(Boolean autoMakeUp) {
        isAutoMakeUp = autoMakeUp;
    }

    public String getIsAllowBack() {
        return isAllowBack;
    }

    public void setIsAllowBack(String isAllowBack) {
        this.isAllowBack = isAllowBack;
    }

    public Boolean getShowRank() {
        return isShowRank;
    }

    public void setShowRank(Boolean showRank) {
        isShowRank = showRank;
    }

    public String getShowRankType() {
        return showRankType;
    }

    public void setShowRankType(String showRankType) {
        this.showRankType = showRankType;
    }

    public Boolean getShowRankButton() {
        return isShowRankButton;
    }

    public void setShowRankButton(Boolean showRankButton) {
        isShowRankButton = showRankButton;
    }

    public Boolean getNeedValidate() {
        return needValidate;
    }

    public void setNeedValidate(Boolean needValidate) {
        this.needValidate = needValidate;
    }

    public Integer getCutNums() {
        return cutNums;
    }

    public void setCutNums(Integer cutNums) {
        this.cutNums = cutNums;
    }

    public Boolean getOpenCutScreen() {
        return openCutScreen;
    }

    public void setOpenCutScreen(Boolean openCutScreen) {
        this.openCutScreen = openCutScreen;
    }

    public Boolean getOpenScreenshots() {
        return openScreenshots;
    }

    public void setOpenScreenshots(Boolean openScreenshots) {
        this.openScreenshots = openScreenshots;
    }

    public String getViewAnswer() {
        return viewAnswer;
    }

    public void setViewAnswer(String viewAnswer) {
        this.viewAnswer = viewAnswer;
    }

    public boolean isAllowDownload() {
        return allowDownload;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    public Integer getNoOperateLimit() {
        return noOperateLimit;
    }

    public void setNoOperateLimit(Integer noOperateLimit) {
        this.noOperateLimit = noOperateLimit;
    }

    public Boolean getAutoJudge() {
        return isAutoJudge;
    }

    public void setAutoJudge(Boolean autoJudge) {
        isAutoJudge = autoJudge;
    }

    public String getJudgeWay() {
        return judgeWay;
    }

    public void setJudgeWay(String judgeWay) {
        this.judgeWay = judgeWay;
    }

    public String getExamMode() {
        return examMode;
    }

    public void setExamMode(String examMode) {
        this.examMode = examMode;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public Boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public Boolean getPhone() {
        return isPhone;
    }

    public void setPhone(Boolean phone) {
        isPhone = phone;
    }

    public Double getTotalMarkFin() {
        return totalMarkFin;
    }

    public void setTotalMarkFin(Double totalMarkFin) {
        this.totalMarkFin = totalMarkFin;
    }

    public int getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(int currentRank) {
        this.currentRank = currentRank;
    }

    public Integer getDefaultExamTimeLength() {
        return defaultExamTimeLength;
    }

    public void setDefaultExamTimeLength(Integer defaultExamTimeLength) {
        this.defaultExamTimeLength = defaultExamTimeLength;
    }

    public Boolean getEnableMinimumSubmissionTime() {
        return enableMinimumSubmissionTime;
    }

    public void setEnableMinimumSubmissionTime(Boolean enableMinimumSubmissionTime) {
        this.enableMinimumSubmissionTime = enableMinimumSubmissionTime;
    }

    public int getMinimumSubmissionTime() {
        return minimumSubmissionTime;
    }

    public void setMinimumSubmissionTime(int minimumSubmissionTime) {
        this.minimumSubmissionTime = minimumSubmissionTime;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public Boolean getMultipleScoreMechanism() {
        return multipleScoreMechanism;
    }

    public void setMultipleScoreMechanism(Boolean multipleScoreMechanism) {
        this.multipleScoreMechanism = multipleScoreMechanism;
    }

    public Boolean getMultipleNationalStandard() {
        return multipleNationalStandard;
    }

    public void setMultipleNationalStandard(Boolean multipleNationalStandard) {
        this.multipleNationalStandard = multipleNationalStandard;
    }

    public Boolean getHiddenPassCondition() {
        return hiddenPassCondition;
    }

    public void setHiddenPassCondition(Boolean hiddenPassCondition) {
        this.hiddenPassCondition = hiddenPassCondition;
    }

    public Boolean getAllowElectronicPicture() {
        return allowElectronicPicture;
    }

    public void setAllowElectronicPicture(Boolean allowElectronicPicture) {
        this.allowElectronicPicture = allowElectronicPicture;
    }

    public Boolean getAllowElectronicSignature() {
        return allowElectronicSignature;
    }

    public void setAllowElectronicSignature(Boolean allowElectronicSignature) {
        this.allowElectronicSignature = allowElectronicSignature;
    }

    public Boolean getContinueExam() {
        return continueExam;
    }
}
