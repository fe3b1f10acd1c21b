/*
 * A mutable data holder that carries one course record between layers. It keeps its values in
 * private fields that are read and written only through matching getters and setters, and no
 * method computes, checks or converts anything. Three constructors fill none of the fields, only
 * the identifier, or most of the scalar fields at once. The nested objects and lists are attached
 * afterwards through their setters, so a caller must set them explicitly before reading them.
 * Wrapper-typed fields use null to mean "not supplied", while primitive fields fall back to 0 or
 * false.
 */
package com.galmetra.android.defaults.app.mapper;

import com.galmetra.android.defaults.els.domain.QualityVOSInfo;
import com.galmetra.android.defaults.els.domain.TeacherListInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class implements Serializable, every non-null object reachable from its fields,
 * including the nested detail, description and list element types, must itself be serializable, or
 * Java serialization of an instance fails with NotSerializableException.
 */
public class ElsCourseInfo implements Serializable{
    /**
     * None of the three constructors assigns courseDetail, courseReferenceList, descListVO or
     * terminal, so they stay null until their setters are called.
     */
    private CourseDetail courseDetail;
	/**
	 * Both accessors use the concrete ArrayList type, so a caller holding only a List must copy it
	 * into an ArrayList before passing it in.
	 */
	private ArrayList<CourseReferenceListItem> courseReferenceList;
	private DescListVO descListVO;
	private String courseDuration;
	private String terminal;
	/**
	 * 课程讲师列表
	 */
	private List<TeacherListInfo> teacherList;
	private String coverImgUrl;
	private String courseStatus;
	/**
	 * 列表页面类型
	 */
	private String pageType;

	/**
	 * 课程Id
	 */
	private String id;
	/**
	 * 分类id
	 */
	private String categoryId;
	/**
	 * 分类名称
	 */
	private String categoryName;
	/**
	 * 课程编码
	 */
	private String courseCode;
	/**
	 * 课程标题
	 */
	private String courseTitle;
	/**
	 * 课程类型
	 */
	private String courseType;
	/**
	 * 课程时间
	 */
	private Double coursePeriod;
	/**
	 * 课程访问地址
	 */
	private String accessUrl;
	/**
	 * 课程播放地址
	 */
	private String videoUrl;
	/**
	 * 课程语言版本列表
	 */
	private String language;
	/**
	 * 课程学分
	 */
	private Double score;
	/**
	 * 默认学分
	 */
	private Double defaultScore;
	/**
	 * 课程最短学习时间
	 */
	private Double minStudyTime;
	/**
	 * 学习完成如何获得积分
	 */
	private String stepToGetScore;
	/**
	 * 课程发布状态
	 */
	private Boolean online;
	/**
	 * 讲师
	 */
	private String teacher;
	/**
	 * 课程来源
	 */
	private String courseSource;
	/**
	 * 平均分
	 */
	private Float avgPoint;
	/**
	 * 评论数量
	 */
	private Integer commentCount;
	/**
	 * 封面图
	 */
	private String coverPath;
	/**
	 * 是否开启输入库
	 */
	private Boolean openDsc;
	/**
	 * 课程标准
	 */
	private String courseStandard;
	/**
	 * 标签名称
	 */
	private String tagName;
	/**
	 * 课程目标
	 */
	private String objectives;
	/**
	 * 课程大纲
	 */
	private String outline;
	/**
	 * 面向对象
	 */
	private String orientObj;
	/**
	 * 责任说明
	 */
	private String meaning;
	/**
	 * 讲师介绍
	 */
	private String teacherIntroduction;
	/**
	 * 课程是否存在变化
	 */
	private Boolean courseChanged;
	/**
	 * 课程更新状态
	 */
	private String courseModifyType;
	/**
	 * 上次上传时间
	 */
	private Long lastUploadTime;
	/**
	 * 课程所有步骤
	 */
	private String allSteps;
	/**
	 * 上次修改时间
	 */
	private Long lastModifyTime;
	/**
	 * 课程是否需要审批
	 */
	private Boolean needApproval;
	/**
	 * 申请状态
	 */
	private String applyStatus;
	/**
	 * 在线课程模板
	 */
	private String templateId;
	/**
	 * 是否使用默认封面图
	 */
	private Boolean defaultCover;
	/**
	 * 课件列表大小
	 */
	private int scoSize;
	/**
	 * These cover and praise fields are wrapper types left null by every constructor, so callers
	 * must check for null before unboxing them into int, float, long or boolean.
	 */
	private Integer coverWidth;
	private Float coverRealHeight;
	private Float coverRealWidth;
	private Boolean canDownload;
	private Integer pointCountsum;
	private Long praiseCount;
	private Boolean hasPraised;
	private Integer coverHeight;
	private String createCorpCode;

	/**
	 * A Boolean that stays null until set, so an unboxing test such as if (getHasCollect()) throws
	 * NullPointerException on a fresh object.
	 */
	private Boolean hasCollect;

	/**
	 * 被选择次数
	 */
	private int selectCount;

    private String sourceCourseId;//课程外部关联id
    /**
     * A primitive int, so it reads 0 both when it was never set and when 0 was stored explicitly;
     * the two cases cannot be told apart.
     */
    private int thirdCourseType;
    //课程质量显示
    private List<QualityVOSInfo> qualityVOS;

	/**
	 * It is primitive and has no setter in this class, so a freshly built object reports false
	 * from isSuperior.
	 */
	private boolean superior;

	public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to the returned list also change
     * this object's list.
     */
    public ArrayList<CourseReferenceListItem> getCourseReferenceList() {
        return courseReferenceList;
    }

    public void setCourseReferenceList(ArrayList<CourseReferenceListItem> courseReferenceList) {
        this.courseReferenceList = courseReferenceList;
    }

    public DescListVO getDescListVO() {
        return descListVO;
    }

    public void setDescListVO(DescListVO descListVO) {
        this.descListVO = descListVO;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	/**
	 * Stores the caller's list reference as given, so later changes the caller makes to that list
	 * show through getTeacherList.
	 */
	public void setTeacherList(List<TeacherListInfo> teacherList) {
		this.teacherList = teacherList;
	}

	public List<TeacherListInfo> getTeacherList() {
		return teacherList;
	}

	public String getCoverImgUrl() {
		return coverImgUrl;
	}

	public void setCoverImgUrl(String coverImgUrl) {
		this.coverImgUrl = coverImgUrl;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
	}

	/**
	 * Leaves every wrapper and reference field null and every primitive field at 0 or false; the
	 * caller then fills the fields through setters.
	 */
	public ElsCourseInfo(){}
	
    /**
     * Sets only the identifier; everything else keeps its default, so this suits a lookup key
     * rather than a record for display.
     */
    public ElsCourseInfo(String id){
        this.id = id;
    }

	/**
	 * Arguments are matched purely by position, and many neighbouring parameters are Strings, so
	 * swapping two of them still compiles and silently stores values in the wrong fields. The
	 * nested objects, the lists, the cover, praise and collect fields, selectCount,
	 * sourceCourseId, thirdCourseType, qualityVOS, superior, publishDate and hasRecommend are not
	 * parameters, so they keep their defaults.
	 */
	public ElsCourseInfo(String pageType, String id, String categoryId, String categoryName, String courseCode, String courseTitle,
			String courseType, Double coursePeriod, String accessUrl, String language, Double score,
			Double defaultScore, Double minStudyTime, String stepToGetScore, Boolean online, String teacher,
			String courseSource,
			Float avgPoint, Integer commentCount, String coverPath, Boolean openDsc,
			String courseStandard,
			String tagName, String objectives, String outline, String orientObj,
			String meaning, String teacherIntroduction,
			String videoUrl,
			Boolean courseChanged, String courseModifyType, Long lastUploadTime, String allSteps,
			Long lastModifyTime,
			Boolean needApproval, String applyStatus, String templateId,
			Integer scoSize, String courseDuration) {
		// This calls Object's no-argument constructor, the same one that runs implicitly when no
		// such call is written.
		super();
		this.pageType = pageType;
		this.id = id;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.courseCode = courseCode;
		this.courseTitle = courseTitle;
		this.courseType = courseType;
		this.coursePeriod = coursePeriod;
		this.accessUrl = accessUrl;
		this.language = language;
		this.score = score;
		this.defaultScore = defaultScore;
		this.minStudyTime = minStudyTime;
		this.stepToGetScore = stepToGetScore;
		this.online = online;
		this.teacher = teacher;
		this.courseSource = courseSource;
		this.avgPoint = avgPoint;
		this.commentCount = commentCount;
		this.coverPath = coverPath;
		this.openDsc = openDsc;
		this.courseStandard = courseStandard;
		this.tagName = tagName;
		this.objectives = objectives;
		this.outline = outline;
		this.orientObj = orientObj;
		this.meaning = meaning;
		this.teacherIntroduction = teacherIntroduction;
		// videoUrl comes after teacherIntroduction in the parameter list, not next to accessUrl,
		// so callers must follow the declared order rather than the order of the fields.
		this.videoUrl = videoUrl;
		this.courseChanged = courseChanged;
		this.courseModifyType = courseModifyType;
		this.lastUploadTime = lastUploadTime;
		this.allSteps = allSteps;
		this.lastModifyTime = lastModifyTime;
		this.needApproval = needApproval;
		this.applyStatus = applyStatus;
		this.templateId = templateId;
		// The Integer argument is auto-unboxed into the primitive field, so passing null for
		// scoSize throws NullPointerException before the last assignment runs. For example,
		// passing 12 stores 12.
		this.scoSize = scoSize;
		// courseDuration is the final parameter, although the field sits near the top of the
		// class.
		this.courseDuration = courseDuration;
	}

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseTitle() {
		return courseTitle;
	}

	public void setCourseTitle(String courseTitle) {
		this.courseTitle = courseTitle;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public Double getCoursePeriod() {
		return coursePeriod;
	}

	public void setCoursePeriod(Double coursePeriod) {
		this.coursePeriod = coursePeriod;
	}

	public String getAccessUrl() {
		return accessUrl;
	}

	public void setAccessUrl(String accessUrl) {
		this.accessUrl = accessUrl;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Double getDefaultScore() {
		return defaultScore;
	}

	public void setDefaultScore(Double defaultScore) {
		this.defaultScore = defaultScore;
	}

	public Double getMinStudyTime() {
		return minStudyTime;
	}

	public void setMinStudyTime(Double minStudyTime) {
		this.minStudyTime = minStudyTime;
	}

	public String getStepToGetScore() {
		return stepToGetScore;
	}

	public void setStepToGetScore(String stepToGetScore) {
		this.stepToGetScore = stepToGetScore;
	}

	/**
	 * May return null when the value was never supplied, so callers should compare with
	 * Boolean.TRUE rather than unbox the result directly.
	 */
	public Boolean getOnline() {
		return online;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getCourseSource() {
		return courseSource;
	}
	
	public void setCourseSource(String courseSource) {
		this.courseSource = courseSource;
	}
	
	public Float getAvgPoint() {
		return avgPoint;
	}

	public void setAvgPoint(Float avgPoint) {
		this.avgPoint = avgPoint;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public Boolean getOpenDsc() {
		return openDsc;
	}

	public void setOpenDsc(Boolean openDsc) {
		this.openDsc = openDsc;
	}

	public String getCourseStandard() {
		return courseStandard;
	}

	public void setCourseStandard(String courseStandard) {
		this.courseStandard = courseStandard;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getObjectives() {
		return objectives;
	}

	public void setObjectives(String objectives) {
		this.objectives = objectives;
	}

	public String getOutline() {
		return outline;
	}

	public void setOutline(String outline) {
		this.outline = outline;
	}

	public String getOrientObj() {
		return orientObj;
	}

	public void setOrientObj(String orientObj) {
		this.orientObj = orientObj;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public String getTeacherIntroduction() {
		return teacherIntroduction;
	}

	public void setTeacherIntroduction(String teacherIntroduction) {
		this.teacherIntroduction = teacherIntroduction;
	}

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

	public Boolean getCourseChanged() {
		return courseChanged;
	}

	public void setCourseChanged(Boolean courseChanged) {
		this.courseChanged = courseChanged;
	}

	public String getCourseModifyType() {
		return courseModifyType;
	}

	public void setCourseModifyType(String courseModifyType) {
		this.courseModifyType = courseModifyType;
	}

	public Long getLastUploadTime() {
		return lastUploadTime;
	}

	public void setLastUploadTime(Long lastUploadTime) {
		this.lastUploadTime = lastUploadTime;
	}

	public String getAllSteps() {
		return allSteps;
	}

	public void setAllSteps(String allSteps) {
		this.allSteps = allSteps;
	}

	public Long getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(Long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public Boolean getNeedApproval() {
		return needApproval;
	}

	public void setNeedApproval(Boolean needApproval) {
		this.needApproval = needApproval;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * The backing field is a primitive int, so this getter autoboxes it and never returns null; an
	 * unset value reads as 0.
	 */
	public Integer getScoSize() {
		return scoSize;
	}

	/**
	 * Unboxes its argument, so setScoSize(null) resolves to this overload and throws
	 * NullPointerException instead of clearing the value.
	 */
	public void setScoSize(Integer scoSize) {
		this.scoSize = scoSize;
	}

	public Integer getCoverWidth() {
		return coverWidth;
	}

	public void setCoverWidth(Integer coverWidth) {
		this.coverWidth = coverWidth;
	}

	public Float getCoverRealHeight() {
		return coverRealHeight;
	}

	public void setCoverRealHeight(Float coverRealHeight) {
		this.coverRealHeight = coverRealHeight;
	}

	public Float getCoverRealWidth() {
		return coverRealWidth;
	}

	public void setCoverRealWidth(Float coverRealWidth) {
		this.coverRealWidth = coverRealWidth;
	}

	public Boolean getCanDownload() {
		return canDownload;
	}

	public void setCanDownload(Boolean canDownload) {
		this.canDownload = canDownload;
	}

	public Integer getPointCountsum() {
		return pointCountsum;
	}

	public void setPointCountsum(Integer pointCountsum) {
		this.pointCountsum = pointCountsum;
	}

	public Long getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Long praiseCount) {
		this.praiseCount = praiseCount;
	}

	public Boolean getHasPraised() {
		return hasPraised;
	}

	public void setHasPraised(Boolean hasPraised) {
		this.hasPraised = hasPraised;
	}

	public String getCreateCorpCode() {
		return createCorpCode;
	}

	public void setCreateCorpCode(String createCorpCode) {
		this.createCorpCode = createCorpCode;
	}

	public Boolean getDefaultCover() {
		return defaultCover;
	}

	public void setDefaultCover(Boolean defaultCover) {
		this.defaultCover = defaultCover;
	}

	public Boolean getHasCollect() {
		return hasCollect;
	}

	public void setHasCollect(Boolean hasCollect) {
		this.hasCollect = hasCollect;
	}

	/**
	 * A primitive counter that starts at 0, so an unset value and a real count of zero look the
	 * same.
	 */
	public int getSelectCount() {
		return selectCount;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	/**
	 * @return the coverHeight
	 */
	public Integer getCoverHeight() {
		return coverHeight;
	}

	/**
	 * @param coverHeight
	 *            the coverHeight to set
	 */
	public void setCoverHeight(Integer coverHeight) {
		this.coverHeight = coverHeight;
	}

	/**
	 * With both overloads present, Java picks this one for an int argument and the Integer one for
	 * an Integer argument. For example, setScoSize(5) and setScoSize(Integer.valueOf(5)) both
	 * store 5, and getScoSize then returns 5.
	 */
	public void setScoSize(int scoSize) {
		this.scoSize = scoSize;
	}

    public String getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(String sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    /**
     * Returns 0 when no type was ever set, because the field is a primitive int.
     */
    public int getThirdCourseType() {
        return thirdCourseType;
    }

    public void setThirdCourseType(int thirdCourseType) {
        this.thirdCourseType = thirdCourseType;
    }

	public List<QualityVOSInfo> getQualityVOS() {
		return qualityVOS;
	}

	public void setQualityVOS(List<QualityVOSInfo> qualityVOS) {
		this.qualityVOS = qualityVOS;
	}
	/**
	 * This field is declared among the accessors, and no constructor sets it, so it stays 0 until
	 * setPublishDate is called.
	 */
	private long publishDate;

	public long getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(long publishDate) {
		this.publishDate = publishDate;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean; it returns false unless the
	 * value was assigned from outside the methods shown.
	 */
	public boolean isSuperior() {
		return superior;
	}

	/**
	 * A primitive boolean that starts false and is set only through setHasRecommend.
	 */
	private boolean hasRecommend;

	public boolean isHasRecommend() {
		return hasRecommend;
	}

	public void setHasRecommend(boolean hasRecommend) {
		this.hasRecommend = hasRecommend;
	}
}
