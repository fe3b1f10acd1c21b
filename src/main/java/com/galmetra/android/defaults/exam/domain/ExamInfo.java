/*
 * Holds one exam's data as a plain bean: its settings, time windows, marks, participation and
 * marking counts, and ranking values, each behind a getter and setter with no logic. Setters store
 * what they are given, with no checks or conversion. The wrapper fields (Boolean, Integer, Long
 * and Double) can be null. The primitive fields (the long times, passExam, examScore and
 * examPassScore) read as zero or false when never set. status and examStatus are separate fields,
 * and the isCanMakeup field is reached through getCanMakeup and setCanMakeup.
 */
package com.galmetra.android.defaults.exam.domain;

/**
 * Title: ExamInfo Description: 考试信息
 */
public class ExamInfo {

    /**
     * 认证名称
     */
    private String certName;

    /**
     * 认证ID
     */
    private String certId;

    /**
     * 考试编号
     */
    protected String examId;
    /**
     * 认证编号
     */
    protected String examCode;

    /**
     * 考试类型(考试/认证)
     */
    protected String examType;

    /**
     * 考试名称
     */
    protected String examName;

    /**
     * 考试说明（后台标题）
     */
    protected String examDesc;

    /**
     * 学分
     */
    protected Double credit;

    /**
     * 开始时间
     */
    protected long startTime;

    /**
     * 结束时间
     */
    protected long endTime;

    /**
     * 可答时间--开始时间
     */
    protected long examStartTime;

    /**
     * 可答时间--结束时间
     */
    protected long examEndTime;

    /**
     * 试卷编号
     */
    protected String paperId;

    /**
     * 考试时长
     */
    protected Integer examDuration;

    /**
     * 是否自动评阅
     */
    protected String enableAutoJudge;

    /**
     * 自动补考通过者
     */
    protected Boolean enableAutoMakeup;

    /**
     * 随机试题顺序
     */
    protected Boolean useRandomItemOrder;

    /**
     * 随机选项顺序
     */
    protected Boolean useRandomOptionOrder;

    /**
     * 超时未完成是否自动提交(多少分钟)
     */
    protected Integer noOperateLimit;

    /**
     * (考试后)答案查看权限:PUBLISHER是创建者,PARTICIPATES_AFTER是作答后,ALL是全部
     */
    protected String answerViewRight;

    /**
     * 允许查看人员信息--允许
     */
    protected Boolean allowViewProfile;

    /**
     * 不允许迟到--晚到多少分钟不允许进入考试
     */
    protected Integer maxLateMinutes;

    /**
     * 需完成者必须答满指定分钟数
     */
    protected Integer minAnswerMinutes;

    /**
     * 考试形式-根据PaperStyle不同而不同，分为：线上答题，线下打印，线下手写 ONLINE(0, "线上答题"), PRINT(1, "线下打印"),
     * HANDWRITE(2, "线下手写");
     */
    protected String examMode;

    /**
     * 总分
     */
    protected Integer totalMark;

    /**
     * 及格分数
     */
    protected Integer passRate;

    /**
     * 补考次数
     */
    protected Integer makeupLimit;

    /**
     * 预约取消时限
     */
    protected long autoCancelDate;

    /**
     * 补考学分
     */
    protected Double makeupCredit;

    /**
     * 推荐者编号
     */
    protected String referId;

    /**
     * 主办方
     */
    protected String sponsor;

    /**
     * 是否允许阅卷--允许
     */
    protected Boolean canJudge;

    /**
     * 模块位置--上下
     */
    protected String updown;

    /**
     * 是否显示考试结果 HIDE(0, "隐藏"), SHOW_ALL(1, "展示考试结果"), SHOW_SCORE_ONLY(2,
     * "仅展示总分");
     */
    protected String showResultType;

    /**
     * 不设置补考 默认： 合格线上设置补考 提交后设置补考
     */
    protected String makeupType;

    /**
     * 是否允许继续考试--允许
     */
    protected Boolean allowExamOnline;

    /**
     * 允许返回考试--允许
     */
    protected Boolean allowBack;

    /**
     * 学员须知
     */
    protected String studentNotice;

    /**
     * 固定座位--是
     */
    protected Boolean lockSeat;

    /**
     * 拍照签到--是
     */
    protected Boolean enablePhoto;

    /**
     * 分数通知人
     */
    protected String takesPeopleId;

    /**
     * 用户测评--是
     */
    protected Boolean enableSurvey;

    /**
     * 启用审核流程--是
     */
    protected Boolean enableAuditFlow;

    /**
     * 参考人数
     */
    protected Long userCount;

    /**
     * 一次性通过数
     */
    protected Long firstPassUserCount;

    /**
     * 未参加人数
     */
    protected Long unJoinUserCount;

    /**
     * 补考通过数
     */
    protected Long makeupPassUserCount;

    /**
     * 补考未通过数
     */
    protected Long makeupNoPassUserCount;

    /**
     * 补考数
     */
    protected Long makeupCount;

    /**
     * 允许补考
     */
    protected Boolean allowMakeup;

    /**
     * 已评阅数
     */
    protected Long judgedCount;

    /**
     * 待批阅数
     */
    protected Long noJudgeCount;

    /**
     * 应批阅数
     */
    protected Long judgeTotal;

    /**
     * 批阅人
     */
    protected String judgeUserName;

    /**
     * 是否显示成绩--是
     */
    protected Boolean showResult;

    /**
     * 是否显示补考
     */
    protected Boolean showMakeUp;

    /**
     * 是否显示补考通过
     */
    protected Boolean showMakeUpPass;

    /**
     * 延后考试时间
     */
    protected Integer delayTime;

    /**
     * 批阅方式
     */
    protected String judgeWay;

    /**
     * 考试状态
     */
    protected String status;

    /**
     * 是否可以补考
     */
    protected Boolean isCanMakeup;

    /**
     * 试卷总分
     */
    protected Integer totalMarkFin;

    /**
     * 试卷及格线
     */
    protected Integer passRateFin;

    /**
     * 是否是考试通过
     */
    private boolean passExam;

    /**
     * 考试得分（仅用于排行榜）
     */
    private double examScore;

    /**
     * 试卷及格线（仅用于排行榜）
     */
    private double examPassScore;

    /**
     * Kept apart from status. Neither setter reads or changes the other, so the two can hold
     * different values.
     */
    private String examStatus;

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * certId and certName are private, unlike most fields here, which are protected and so visible
     * to subclasses and the package.
     */
    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    /**
     * Returns the stored reference as it is, which is null until setExamId is called. No default
     * is filled in.
     */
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

    /**
     * Returns the stored name, or null if it was never set.
     */
    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    /**
     * Returns the Double wrapper, which may be null. Unboxing it, as in getCredit() + 1, throws
     * NullPointerException when it is unset.
     */
    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    /**
     * Because this is a primitive long, an unset start time reads as 0 and not null. A caller
     * cannot tell an unset time from a real zero.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Also a primitive long that defaults to 0. Nothing here checks that it is later than
     * startTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The paper id is a String stored separately from examId, and neither is derived from the
     * other.
     */
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * An Integer wrapper that is null when unset. This class does not fix its unit.
     */
    public Integer getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(Integer examDuration) {
        this.examDuration = examDuration;
    }

    /**
     * Held as a String and not a Boolean, so its value is whatever text was set.
     */
    public String getEnableAutoJudge() {
        return enableAutoJudge;
    }

    public void setEnableAutoJudge(String enableAutoJudge) {
        this.enableAutoJudge = enableAutoJudge;
    }

    /**
     * A Boolean wrapper with three states: TRUE, FALSE, or null when never set. Writing if
     * (getEnableAutoMakeup()) throws NullPointerException on null.
     */
    public Boolean getEnableAutoMakeup() {
        return enableAutoMakeup;
    }

    public void setEnableAutoMakeup(Boolean enableAutoMakeup) {
        this.enableAutoMakeup = enableAutoMakeup;
    }

    public Boolean getUseRandomItemOrder() {
        return useRandomItemOrder;
    }

    public void setUseRandomItemOrder(Boolean useRandomItemOrder) {
        this.useRandomItemOrder = useRandomItemOrder;
    }

    /**
     * A nullable Boolean, where null and FALSE are distinct values.
     */
    public Boolean getUseRandomOptionOrder() {
        return useRandomOptionOrder;
    }

    public void setUseRandomOptionOrder(Boolean useRandomOptionOrder) {
        this.useRandomOptionOrder = useRandomOptionOrder;
    }

    public Integer getNoOperateLimit() {
        return noOperateLimit;
    }

    /**
     * Stored without a range check, so zero or negative minutes are kept as given.
     */
    public void setNoOperateLimit(Integer noOperateLimit) {
        this.noOperateLimit = noOperateLimit;
    }

    /**
     * A plain String. This class does not limit it to the three values named on the field.
     */
    public String getAnswerViewRight() {
        return answerViewRight;
    }

    public void setAnswerViewRight(String answerViewRight) {
        this.answerViewRight = answerViewRight;
    }

    public Boolean getAllowViewProfile() {
        return allowViewProfile;
    }

    public void setAllowViewProfile(Boolean allowViewProfile) {
        this.allowViewProfile = allowViewProfile;
    }

    /**
     * Nullable like the other Integer fields. Nothing here relates it to examDuration or
     * minAnswerMinutes.
     */
    public Integer getMaxLateMinutes() {
        return maxLateMinutes;
    }

    public void setMaxLateMinutes(Integer maxLateMinutes) {
        this.maxLateMinutes = maxLateMinutes;
    }

    public Integer getMinAnswerMinutes() {
        return minAnswerMinutes;
    }

    public void setMinAnswerMinutes(Integer minAnswerMinutes) {
        this.minAnswerMinutes = minAnswerMinutes;
    }

    /**
     * Returned as a String, and the numeric codes listed on the field are not mapped here.
     */
    public String getExamMode() {
        return examMode;
    }

    public void setExamMode(String examMode) {
        this.examMode = examMode;
    }

    /**
     * totalMark and passRate are stored separately from totalMarkFin and passRateFin. Nothing here
     * keeps passRate at or below totalMark.
     */
    public Integer getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(Integer totalMark) {
        this.totalMark = totalMark;
    }

    public Integer getPassRate() {
        return passRate;
    }

    public void setPassRate(Integer passRate) {
        this.passRate = passRate;
    }

    /**
     * An Integer wrapper that is null when unset. A stored zero stays distinct from null.
     */
    public Integer getMakeupLimit() {
        return makeupLimit;
    }

    public void setMakeupLimit(Integer makeupLimit) {
        this.makeupLimit = makeupLimit;
    }

    /**
     * A primitive long that reads 0 when never set.
     */
    public long getAutoCancelDate() {
        return autoCancelDate;
    }

    public void setAutoCancelDate(long autoCancelDate) {
        this.autoCancelDate = autoCancelDate;
    }

    /**
     * A Double like credit, and it is likewise null when unset.
     */
    public Double getMakeupCredit() {
        return makeupCredit;
    }

    public void setMakeupCredit(Double makeupCredit) {
        this.makeupCredit = makeupCredit;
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

    public Boolean getCanJudge() {
        return canJudge;
    }

    public void setCanJudge(Boolean canJudge) {
        this.canJudge = canJudge;
    }

    /**
     * Stored as given, with no set of allowed values checked.
     */
    public String getUpdown() {
        return updown;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    /**
     * A String that is not parsed against the HIDE, SHOW_ALL and SHOW_SCORE_ONLY codes described
     * on the field.
     */
    public String getShowResultType() {
        return showResultType;
    }

    public void setShowResultType(String showResultType) {
        this.showResultType = showResultType;
    }

    public String getMakeupType() {
        return makeupType;
    }

    public void setMakeupType(String makeupType) {
        this.makeupType = makeupType;
    }

    /**
     * examStartTime and examEndTime are stored independently of startTime and endTime. No getter
     * derives one pair from the other.
     */
    public long getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(long examStartTime) {
        this.examStartTime = examStartTime;
    }

    public long getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(long examEndTime) {
        this.examEndTime = examEndTime;
    }

    /**
     * An Integer wrapper. It is stored apart from totalMark, and setting one leaves the other
     * unchanged.
     */
    public Integer getTotalMarkFin() {
        return totalMarkFin;
    }

    public void setTotalMarkFin(Integer totalMarkFin) {
        this.totalMarkFin = totalMarkFin;
    }

    public Integer getPassRateFin() {
        return passRateFin;
    }

    public void setPassRateFin(Integer passRateFin) {
        this.passRateFin = passRateFin;
    }

    public Boolean getAllowExamOnline() {
        return allowExamOnline;
    }

    public void setAllowExamOnline(Boolean allowExamOnline) {
        this.allowExamOnline = allowExamOnline;
    }

    public Boolean getAllowBack() {
        return allowBack;
    }

    public void setAllowBack(Boolean allowBack) {
        this.allowBack = allowBack;
    }

    /**
     * The notice text is returned exactly as stored, with no formatting or trimming.
     */
    public String getStudentNotice() {
        return studentNotice;
    }

    public void setStudentNotice(String studentNotice) {
        this.studentNotice = studentNotice;
    }

    public Boolean getLockSeat() {
        return lockSeat;
    }

    public void setLockSeat(Boolean lockSeat) {
        this.lockSeat = lockSeat;
    }

    public Boolean getEnablePhoto() {
        return enablePhoto;
    }

    public void setEnablePhoto(Boolean enablePhoto) {
        this.enablePhoto = enablePhoto;
    }

    public Boolean getEnableSurvey() {
        return enableSurvey;
    }

    public void setEnableSurvey(Boolean enableSurvey) {
        this.enableSurvey = enableSurvey;
    }

    public Boolean getEnableAuditFlow() {
        return enableAuditFlow;
    }

    public void setEnableAuditFlow(Boolean enableAuditFlow) {
        this.enableAuditFlow = enableAuditFlow;
    }

    public String getTakesPeopleId() {
        return takesPeopleId;
    }

    public void setTakesPeopleId(String takesPeopleId) {
        this.takesPeopleId = takesPeopleId;
    }

    /**
     * A Long wrapper. The counts here are neither summed nor checked against each other, so
     * firstPassUserCount, for example, is not bounded by userCount.
     */
    public Long getUserCount() {
        return userCount;
    }

    public void setUserCount(Long userCount) {
        this.userCount = userCount;
    }

    public Long getFirstPassUserCount() {
        return firstPassUserCount;
    }

    public void setFirstPassUserCount(Long firstPassUserCount) {
        this.firstPassUserCount = firstPassUserCount;
    }

    public Long getUnJoinUserCount() {
        return unJoinUserCount;
    }

    public void setUnJoinUserCount(Long unJoinUserCount) {
        this.unJoinUserCount = unJoinUserCount;
    }

    public Long getMakeupPassUserCount() {
        return makeupPassUserCount;
    }

    public void setMakeupPassUserCount(Long makeupPassUserCount) {
        this.makeupPassUserCount = makeupPassUserCount;
    }

    public Long getMakeupNoPassUserCount() {
        return makeupNoPassUserCount;
    }

    public void setMakeupNoPassUserCount(Long makeupNoPassUserCount) {
        this.makeupNoPassUserCount = makeupNoPassUserCount;
    }

    public Long getMakeupCount() {
        return makeupCount;
    }

    public void setMakeupCount(Long makeupCount) {
        this.makeupCount = makeupCount;
    }

    /**
     * allowMakeup, showMakeUp and isCanMakeup are three independent Boolean fields, and setting
     * one does not change the others.
     */
    public Boolean getAllowMakeup() {
        return allowMakeup;
    }

    public void setAllowMakeup(Boolean allowMakeup) {
        this.allowMakeup = allowMakeup;
    }

    /**
     * judgedCount plus noJudgeCount is not checked against judgeTotal. Each value is stored as
     * set.
     */
    public Long getJudgedCount() {
        return judgedCount;
    }

    public void setJudgedCount(Long judgedCount) {
        this.judgedCount = judgedCount;
    }

    public Long getNoJudgeCount() {
        return noJudgeCount;
    }

    public void setNoJudgeCount(Long noJudgeCount) {
        this.noJudgeCount = noJudgeCount;
    }

    public Long getJudgeTotal() {
        return judgeTotal;
    }

    public void setJudgeTotal(Long judgeTotal) {
        this.judgeTotal = judgeTotal;
    }

    public String getJudgeUserName() {
        return judgeUserName;
    }

    public void setJudgeUserName(String judgeUserName) {
        this.judgeUserName = judgeUserName;
    }

    public Boolean getShowResult() {
        return showResult;
    }

    public void setShowResult(Boolean showResult) {
        this.showResult = showResult;
    }

    public Boolean getShowMakeUp() {
        return showMakeUp;
    }

    public void setShowMakeUp(Boolean showMakeUp) {
        this.showMakeUp = showMakeUp;
    }

    public Boolean getShowMakeUpPass() {
        return showMakeUpPass;
    }

    public void setShowMakeUpPass(Boolean showMakeUpPass) {
        this.showMakeUpPass = showMakeUpPass;
    }

    /**
     * An Integer wrapper that is null when unset. This class does not add it to any time field.
     */
    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public String getJudgeWay() {
        return judgeWay;
    }

    public void setJudgeWay(String judgeWay) {
        this.judgeWay = judgeWay;
    }

    /**
     * Any String is accepted, and no constant set is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the isCanMakeup field. Because the accessors drop the is prefix, JavaBeans-style tools
     * see a property named canMakeup.
     */
    public Boolean getCanMakeup() {
        return isCanMakeup;
    }

    /**
     * The assignment has no "this." because the parameter name differs from the field name.
     */
    public void setCanMakeup(Boolean canMakeup) {
        isCanMakeup = canMakeup;
    }

    /**
     * A primitive boolean, so it reads false when never set, unlike the Boolean fields, which can
     * be null.
     */
    public boolean isPassExam() {
        return passExam;
    }

    public void setPassExam(boolean passExam) {
        this.passExam = passExam;
    }

    /**
     * A double that defaults to 0.0. Together with examPassScore it is only stored data, and no
     * pass result is computed from the two here.
     */
    public double getExamScore() {
        return examScore;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public double getExamPassScore() {
        return examPassScore;
    }

    /**
     * Stored as given. passExam is not updated to match.
     */
    public void setExamPassScore(double examPassScore) {
        this.examPassScore = examPassScore;
    }

    /**
     * Reads examStatus and not status.
     */
    public String getExamStatus() {
        return examStatus;
    }

    /**
     * Only examStatus changes, and status keeps its value.
     */
    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }
}
